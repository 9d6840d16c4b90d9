package com.quatatec.shareservice.data;

/**
 * The icons of the share preview's targets: WeChat, WeChat moments and QQ.
 */
public class SharePreviewParamModel {
    public final int wechatIcon;
    public final int circleIcon;
    public final int qqIcon;

    public SharePreviewParamModel(int wechatIcon, int circleIcon, int qqIcon) {
        this.wechatIcon = wechatIcon;
        this.circleIcon = circleIcon;
        this.qqIcon = qqIcon;
    }
}
