/*
 * Holds the sign-in route path as a compile-time constant, usable in annotations.
 */
package com.service.sginin

/**
 * 登录服务路由地址
 */
object SginInRoute {
    const val SIGNIN_SERVER_PATH = "/signin/service"
}
