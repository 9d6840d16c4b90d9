package com.weather;

/**
 * The user service's account data as the user-info request answers it (the sign-in module's
 * PersonalBean, under a package Java sources can name): WeChat openId, avatar and nickname.
 */
public class PersonalBean {
    private String openId;
    private String avatar;
    private String nickName;

    public String getOpenId() {
        return openId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }
}
