package com.jaldatec.agriculture.delegate

/**
 * 农业模块路由路径
 */
object AgricultureRoute {
    /** 农业服务路由路径 */
    const val PATH = "/agriculture/service"
}
