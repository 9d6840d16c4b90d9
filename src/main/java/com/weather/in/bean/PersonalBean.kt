package com.weather.`in`.bean

/**
 * 用户个人信息
 */
class PersonalBean {
    /**
     * 用户id
     */
    var userId: Int? = 0
    /**
     * 用户手机号
     */
    var phone: Int? = userId
    /**
     * 用户在平台的id
     */
    var appId: String? = null
    /**
     * 用户openId
     */
    var openId: String? = null
    /**
     * 用户头像
     */
    var avatar: String? = null
    /**
     * 注册时间，毫秒时间戳
     */
    var regestTime: Long? = 0
    /**
     * 用户是否启用,0-未启用，1-启用
     */
    var status: String? = null
    /**
     * 用户真实姓名
     */
    var name: String? = null
    /**
     * 用户微信昵称
     */
    var nickName: String? = null
    /**
     * 用户性别,0-未知，1-男，2-女
     */
    var sex: Int = 0
    /**
     * 用户生日
     */
    var birthday: String? = null
    /**
     * 信息最后更新时间，毫秒时间戳
     */
    var updateTime: Long? = 0
    /**
     * 手机绑定时间，毫秒时间戳
     */
    var bindPhoneTime: Long? = 0
    /**
     * 微信绑定时间，毫秒时间戳
     */
    var bindWechatTime: Long? = 0

    /**
     * 会员类型
     */
    var vipTypeCode:Long? = 0

    /**
     * 过期时间
     */
    var vipExpireAt:Long? = 0
}
