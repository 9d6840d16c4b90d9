/*
 * Forwards push-messaging calls unchanged to a PushServerDelegate looked up through ARouter, so
 * callers use this object without holding a reference to the delegate.
 */
package com.jaldatec.module.weather.jpush

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.quatatec.pushservice.service.PushServerDelegate

object PushService {
    /**
     * Resolved on the first call to any method and reused after that, so ARouter must be set up
     * before that first call.
     */
    private val pushServerDelegate by lazy {
        ARouter.getInstance().navigation(PushServerDelegate::class.java)
    }

    fun init(application: Application) {
        pushServerDelegate.init(application, true)
    }

    fun register() {
        pushServerDelegate.register()
    }

    fun setAlias(context: Context, sequence: Int, alias: String) {
        pushServerDelegate.setAlias(context, sequence, alias)
    }

    fun deleteAlias(context: Context, sequence: Int) {
        pushServerDelegate.deleteAlias(context, sequence)
    }

    fun setTags(context: Context, tags: Set<String>) {
        pushServerDelegate.setTags(context, tags)
    }

    fun reportNotificationOpened(context: Context, msgId: String, whichPushSDK: Byte) {
        pushServerDelegate.reportNotificationOpened(context, msgId, whichPushSDK)
    }

}
