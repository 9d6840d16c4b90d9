package com.comm.common_sdk.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.quatatec.shareservice.data.SharePreviewParamModel
import java.io.File
import java.io.FileOutputStream
import com.umeng.commonsdk.UMConfigure
import unnamed.SdkInitializer

/**
 * Umeng analytics and share setup: a pre-init before the user consents, the full init after;
 * share images are saved as PNG files and handed to the system's share sheet.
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

    /** Saves the image as a PNG in the cache's share folder; its path, or null when it can't be written. */
    fun getLocalShareImage(context: Context, bitmap: Bitmap?): String? {
        if (bitmap == null || bitmap.isRecycled) return null
        val dir = File(context.cacheDir, "share")
        dir.mkdirs()
        val file = File(dir, "share_${System.currentTimeMillis()}.png")
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    /** Offers the saved image at path to the apps that share images. */
    fun shareToPreviewPage(context: Context, path: String, model: SharePreviewParamModel?) {
        val send = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "${context.packageName}.share.fileprovider", File(path)))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(send, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    fun shareToPreviewPage(context: Context, bitmap: Bitmap, model: SharePreviewParamModel?) {
        getLocalShareImage(context, bitmap)?.let { shareToPreviewPage(context, it, model) }
    }
}
