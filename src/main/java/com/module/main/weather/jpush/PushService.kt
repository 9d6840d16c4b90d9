/*
 * Forwards push setup, alias, tag and notification-report calls to a PushServerDelegate that
 * ARouter finds on first use.
 */
package com.module.main.weather.jpush

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.quatatec.pushservice.service.PushServerDelegate

object PushService {

    /**
     * Resolved once and shared by every method, so init and later calls all reach the same
     * delegate instance.
     */
    private val pushServerDelegate: PushServerDelegate by lazy {
        ARouter.getInstance().navigation(PushServerDelegate::class.java)
    }

    fun init(application: Application) {
        pushServerDelegate.init(application, true)
    }

    fun register() {
        pushServerDelegate.register()
    }

    fun deleteAlias(context: Context, sequence: Int) {
        pushServerDelegate.deleteAlias(context, sequence)
    }

    fun setAlias(context: Context, sequence: Int, alias: String) {
        pushServerDelegate.setAlias(context, sequence, alias)
    }

    fun reportNotificationOpened(context: Context, msgId: String, whichPushSDK: Byte) {
        pushServerDelegate.reportNotificationOpened(context, msgId, whichPushSDK)
    }

    fun setTags(context: Context, tags: Set<String>) {
        pushServerDelegate.setTags(context, tags)
    }
}
