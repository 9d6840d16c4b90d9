/*
 * Holds the news service route path as a compile-time string constant.
 */
package com.service.snews

/**
 * 资讯服务路由地址
 */
object NewsRoute {
    const val News_SERVER_PATH = "/news/news"
}
