/*
 * Mutable holder of user fields; every property starts as an empty string rather than null.
 */
package com.service.sginin.bean

/**
 * 用户表Bean
 */
class UserInfoBean {
    var id = ""
    var phone = ""
    var nickName = ""
    var avatar = ""
    var token = ""
    var openId = ""
}
