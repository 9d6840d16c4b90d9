package com.comm.common_sdk.utils

import android.app.Application
import android.content.Context
import com.umeng.commonsdk.UMConfigure
import unnamed.SdkInitializer

/**
 * Umeng analytics and share setup: a pre-init before the user consents, the full init after.
 */
object ShareService {
    private var umengKey: String? = null

    fun umengPreInit(context: Context, key: String, channel: String?) {
        umengKey = key
        UMConfigure.preInit(context, key, channel)
    }

    fun init(application: Application, channel: String?) {
        SdkInitializer.getInstance().initUmengFull(application, umengKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
    }
}
