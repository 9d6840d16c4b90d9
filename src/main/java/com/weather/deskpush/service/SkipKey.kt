package com.weather.deskpush.service

/**
 * 跳转到主页面播放语音key
 */
const val SKIP_MAIN_PLAY_VOICE = "skip_main_play_voice" //跳转到主页面播放语音

/**
 * 查询值
 */
const val TARGET_TYPE = "target_type" //查询值

/**
 * 数据封装值
 */
const val DATA_KEY = "pageIntentKey" //数据封装值
