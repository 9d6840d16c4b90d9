package com.service.snews.listener

/**
 * 首页tab频道数据获取监听
 *
 */
interface OnDataLoadListener {
    /**
     * 导航获取失败
     */
    fun onLoadFailed()
}
