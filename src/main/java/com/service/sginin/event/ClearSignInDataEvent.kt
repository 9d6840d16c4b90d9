/*
 * Event carrying a read-only Int type; the companion constants name two values, but any Int is
 * accepted.
 */
package com.service.sginin.event

/**
 * 清除登录数据event
 */
class ClearSignInDataEvent constructor(type: Int) {


    companion object {
        // 音乐类型
        const val MUSIC = 1

        //问答
        const val ASK = 2
    }
    val type: Int = type

}
