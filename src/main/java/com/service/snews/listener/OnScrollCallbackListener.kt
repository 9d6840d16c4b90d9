package com.service.snews.listener

/**
 * 滚动 以及 点击事件监听
 *
 */
interface OnScrollCallbackListener {

    /**
     * 滚动状态变化
     */
    fun onScrollStateChanged(newState: Int)

    /**
     * 点击更多 业务
     */
    fun onClickTabForMore() {}
}
