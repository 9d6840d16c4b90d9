package com.weather.`in`.bean

import com.service.sginin.bean.UserInfoBean
import unnamed.PreferenceHelper

/**
 * The signed-in user as the app keeps it, in its preferences: the user the sign-in answered and
 * the nickname, avatar, id, token and WeChat openId stored beside it. Cleared on logout.
 */
class PersonalInfo private constructor() {
    companion object {
        private const val KEY_NICK_NAME = "personal_nick_name"
        private const val KEY_AVATAR = "personal_avatar"
        private const val KEY_USER_ID = "personal_user_id"
        private const val KEY_TOKEN = "personal_token"
        private const val KEY_OPEN_ID = "personal_open_id"
        private val INSTANCE = PersonalInfo()

        @JvmStatic
        fun getInstace(): PersonalInfo = INSTANCE
    }

    private fun put(key: String, value: String?) = PreferenceHelper.getInstance().putString(key, value ?: "")

    private fun get(key: String): String = PreferenceHelper.getInstance().getString(key, "") ?: ""

    fun setUserInfoBean(userInfoBean: UserInfoBean) {
        put(KEY_NICK_NAME, userInfoBean.nickName)
        put(KEY_AVATAR, userInfoBean.avatar)
        put(KEY_USER_ID, userInfoBean.id)
        put(KEY_TOKEN, userInfoBean.token)
        put(KEY_OPEN_ID, userInfoBean.openId)
    }

    fun getUserInfoBean(): UserInfoBean = UserInfoBean().apply {
        id = get(KEY_USER_ID)
        nickName = get(KEY_NICK_NAME)
        avatar = get(KEY_AVATAR)
        token = get(KEY_TOKEN)
        openId = get(KEY_OPEN_ID)
    }

    fun setNickName(nickName: String?) = put(KEY_NICK_NAME, nickName)

    fun setAvatar(avatar: String?) = put(KEY_AVATAR, avatar)

    fun setUserId(userId: String?) = put(KEY_USER_ID, userId)

    fun setToken(token: String?) = put(KEY_TOKEN, token)

    fun setOpenId(openId: String?) = put(KEY_OPEN_ID, openId)

    /** Signed in while a token is kept. */
    fun isSignIn(): Boolean = get(KEY_TOKEN).isNotEmpty()

    fun clear() {
        for (key in arrayOf(KEY_NICK_NAME, KEY_AVATAR, KEY_USER_ID, KEY_TOKEN, KEY_OPEN_ID)) {
            put(key, "")
        }
    }
}
