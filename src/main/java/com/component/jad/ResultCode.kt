/*
 * Turns ad result codes into Chinese messages for display or logging. Codes 8001 to 8033 are
 * grouped as server responses and 7001 to 7012 as errors inside the app. Any other value,
 * including zero or negatives, gets the generic unknown-error text.
 */
package com.component.jad

object ResultCode {

    /**
     * Matching is by exact value, so getMessage(8014) and getMessage(7006) both give a timeout
     * text, while getMessage(7013) falls to the else branch. Because 7001 returns the same text as
     * that branch, the message alone cannot tell an explicit 7001 from an unmapped code.
     */
    fun getMessage(code: Int): String {
        when (code) {
            // 服务端代码
            8001 -> return "无in app data"
            8002 -> return "后台返回请求超频率"
            8003 -> return "请求样式不支持"
            8004 -> return "服务器内部错误"
            8005 -> return "请求模式不匹配，未开通拉取权限"
            8006 -> return "业务未开通或者加载运营配置异常"
            8007 -> return "运营无可用广告位"
            8008 -> return "广告位曝光频控内部错误"
            8009 -> return "广告位曝光间隔频控"
            8010 -> return "广告位曝光次数频控"
            8011 -> return "uid下发频控内部错误"
            8012 -> return "uid下发间隔频控"
            8013 -> return "uid下发次数频控"
            8014 -> return "请求超时"
            8015 -> return "extra请求参数不合法"
            8016 -> return "样式不匹配"
            8017 -> return "无可用推广目的"
            8018 -> return "测试广告位非测试uid"
            8019 -> return "查询不到Imei信息"
            8020 -> return "设备信息不完整"
            8021 -> return "无可用模板"
            8022 -> return "无sequence id"
            8023 -> return "非自渲染请求"
            8024 -> return "广告素材不合法"
            8025 -> return "adType有指定轻推送或者InApp但与实际场景不符"
            8026 -> return "不属于通道设定的灰度比例"
            8027 -> return "流量定向过滤"
            8028 -> return "uid曝光间隔频控filtered by uid exposure time、duplicate req"
            8029 -> return "通道vip"
            8030 -> return "重复请求"
            8031 -> return "sdk版本太低，无支持的模板"
            8032 -> return "敏感词过滤"
            8033 -> return "自渲染业务未开通"
            // 程序内部错误
            7001 -> return "未知异常"
            7002 -> return "程序内部错误"
            7003 -> return "接口请求超频"
            7004 -> return "黑名单页面不请求"
            7005 -> return "网络异常"
            7006 -> return "请求超时"
            7007 -> return "后台不允许请求"
            7008 -> return "广告业务关闭"
            7009 -> return "极光广告下发方式关闭"
            7010 -> return "透明页面不允许请求"
            7011 -> return "曝光次数频控"
            7012 -> return "曝光间隔频控"
            else -> return "未知异常"
        }
    }
}
