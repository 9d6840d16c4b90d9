/*
 * Route path constants for the push receiving and push server services.
 */
package com.quatatec.pushservice.service

/**
 * 推送模块路由大全,统一管理
 */
object PushRoute {
    const val PUSH_RECEIVE_PATH = "/pushReceiveServer/receiver"
    const val PUSH_SERVER_PATH = "/pushServer/push"
}
