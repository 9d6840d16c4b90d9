/*
 * Receives push events as the PushReceiverDelegate registered under an ARouter path. Command
 * results trigger retries: a failed alias result deletes the alias again, a device-id failure
 * registers again, and failed tag commands sync the tags. Messages and notifications both go to
 * dealReceiveMessage. It parses the extra JSON into a PushEntity, asks PushNotificationManager
 * whether the entity may be shown, and loads a styled image with Glide before posting the
 * notification. A click on a notification opens FlashActivity, passing the type and message
 * content when they exist.
 */
package com.module.main.weather.jpush

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelvivel.jk.weabxzl.R
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.module.main.weather.flash.FlashActivity
import com.module.main.weather.jpush.entity.PushEntity
import com.quatatec.pushservice.bean.PushCommand
import com.quatatec.pushservice.bean.PushMsg
import com.quatatec.pushservice.service.PushReceiverDelegate
import unnamed.DimenUtils
import unnamed.LogUtils
import unnamed.PreferenceHelper
import unnamed.PushNotificationManager
import unnamed.PushTagHelper

/**
 * ARouter finds this implementation by this path, so the path must match the one the push service
 * navigates to.
 */
@Route(path = "/pushReceiveServer/receiver")
class WeatherPushImp : PushReceiverDelegate {

    override fun init(context: Context?) {

    }

    override fun onCommandResult(context: Context?, command: PushCommand?) {
        Log.d("weatherPush", "=====业务=====onCommandResult==============$command")
        if (command != null) {
            val CODE_SUCCESS = 200
            val CODE_NO_DEVICE_ID = 400

            // An alias result with code 200 records hasDeleteAlias; any other code asks
            // PushTagHelper to delete the alias again.
            if (command.type == PushTagHelper.aliasCode) {
                if (command.resultCode == CODE_SUCCESS) {
                    PreferenceHelper.getInstance()
                        .putBoolean("hasDeleteAlias", true)
                } else {
                    PushTagHelper.deleteAlias(context)
                }
            }

            // Only result 400 on type 2021 leads to a new registration, and a failed type 2020 or
            // 2023 leads to a tag sync; other commands are only logged.
            if (command.type == 2021 && command.resultCode == CODE_NO_DEVICE_ID) {
                PushService.register()
            }
            if ((command.type == 2020 || command.type == 2023) && command.resultCode != CODE_SUCCESS) {
                PushTagHelper.syncTags()
            }
        }
    }

    override fun onReceiveMessage(context: Context?, msg: PushMsg?) {
        Log.d("weatherPush", "=====业务=====onReceiveMessage==============$msg")
        dealReceiveMessage(context, msg)
    }

    override fun onReceiveNotification(context: Context?, msg: PushMsg?) {
        Log.d("weatherPush", "====业务======onReceiveNotification==============$msg")
        dealReceiveMessage(context, msg)
    }

    override fun onReceiveNotificationClick(context: Context?, msg: PushMsg?) {
        Log.d("weatherPush", "=====业务=====onReceiveNotificationClick==============$msg")
        try {
            Log.w(TAG, "onReceiveNotificationClick: $msg")
            val extraParams = msg?.keyValue
            if (extraParams != null) {
                val msgContent = extraParams["msg_content"]
                // Appending an empty string turns a missing type into the text "null" rather than
                // a null value.
                val type = extraParams["type"] + ""
                Log.d(TAG, "onReceiveNotificationClick: type = $type")
                Log.d(TAG, "onReceiveNotificationClick: msgContent = $msgContent")
                val bundle = Bundle()
                bundle.putString("type", type)
                // The raw msg_content string is passed on without parsing; FlashActivity reads it
                // under the pushData key.
                bundle.putString("pushData", msgContent)
                openFlashActivity(context, bundle)
            } else {
                // Without extra parameters the app is opened with no bundle.
                openFlashActivity(context)
            }
        } catch (je: JsonSyntaxException) {
            Log.e(TAG, "onReceiveNotificationClick()->" + je.message)
            // Any failure in the branch above still opens the app, through the variant that has no
            // bundle.
            openFlashActivity(context)
        } catch (ex: Exception) {
            Log.e(TAG, "onReceiveNotificationClick()->" + ex.message)
            openFlashActivity(context)
        }

    }

    private val TAG = "MsgReceiver"

    private fun dealReceiveMessage(context: Context?, msg: PushMsg?) {
        try {
            LogUtils.i(TAG, "xzb-->>>onReceiveMessage: " + context?.packageName + msg)
            val extraData = msg?.extraMsg
            // A null or empty extra payload ends handling, so no notification is shown.
            if (TextUtils.isEmpty(extraData)) {
                return
            }
            //解析json
            val pushData =
                Gson().fromJson<PushEntity>(extraData, PushEntity::class.java) ?: return
            //自定义通知显示拦截
            if (!PushNotificationManager.getInstance().canShow(pushData)) {
                return
            }

            // For a style other than 1, 2 or 3 this stays empty and needBitmap stays false, so the
            // notification is posted with the default icon if that load fails.
            var imgUrl = ""
            //下载图片显示到通知栏
            val options = RequestOptions()
            var needBitmap = false
            // Styles 1 and 2 both center-crop and round the icon_url image to a square; they
            // differ only in the dimension resources used for size and corner radius.
            if ("1" == pushData.style) {//图片为正方形
                options.transform(
                    CenterCrop(), RoundedCorners(
                        DimenUtils.getDimenPx(R.dimen.notification_style1_round_corner).toInt()
                    )
                )
                    .override(
                        DimenUtils.getDimenPx(R.dimen.notification_style1_width_height)
                            .toInt(),
                        DimenUtils.getDimenPx(R.dimen.notification_style1_width_height)
                            .toInt()
                    )
                    .error(R.drawable.icon_yunyingwei_default)
                imgUrl = pushData.icon_url
                needBitmap = true
            } else if ("2" == pushData.style) {
                options.transform(
                    CenterCrop(),
                    RoundedCorners(
                        DimenUtils.getDimenPx(R.dimen.notification_style2_round_corner)
                            .toInt()
                    )
                )
                    .override(
                        DimenUtils.getDimenPx(R.dimen.notification_style2_width_height)
                            .toInt(),
                        DimenUtils.getDimenPx(R.dimen.notification_style2_width_height)
                            .toInt()
                    )
                    .error(R.drawable.icon_yunyingwei_default)
                imgUrl = pushData.icon_url
                needBitmap = true
            } else if ("3" == pushData.style) {
                // Style 3 loads pic_url at its own size, with no transform or error drawable.
                needBitmap = true
                imgUrl = pushData.pic_url
            }
            // The callback reads this fixed copy to decide whether a failed load still gets a
            // fallback notification.
            val needBitmapFinal = needBitmap

            // This check comes after parsing because Glide.with needs a context that is not null.
            if (context == null) {
                return
            }
            Glide.with(context).asBitmap()
                .apply(options)
                .load(imgUrl)
                .into(object : CustomTarget<Bitmap>() {

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        LogUtils.w(
                            TAG,
                            "onReceiveMessage onLoadFailed"
                        )
                        // When a styled image fails to load, no notification is shown from here;
                        // only unstyled pushes fall back to the decoded default icon.
                        if (!needBitmapFinal) {
                            val decodeResource = BitmapFactory.decodeResource(
                                context.resources,
                                R.drawable.icon_yunyingwei_default
                            )
                            PushNotificationManager.getInstance().show(msg, decodeResource)
                        }
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        LogUtils.w(
                            TAG,
                            "onReceiveMessage onResourceReady"
                        )
                        // The same PushMsg is shown, now with the loaded and transformed bitmap.
                        PushNotificationManager.getInstance().show(msg, resource)

                    }
                })
        } catch (je: JsonSyntaxException) {
            Log.e(TAG, "onReceiveMessage()->" + je.message)
        } catch (ex: Exception) {
            Log.e(TAG, "onReceiveMessage()->" + ex.message)
        }

    }

    private fun openFlashActivity(context: Context?, bundle: Bundle) {
        if (context != null) {
            try {
                val intent = Intent(context, FlashActivity::class.java)
                intent.putExtras(bundle)
                // NEW_TASK is needed because the receiving context may not be an Activity;
                // CLEAR_TOP keeps any older copy of FlashActivity from staying above it in the
                // task. Exceptions from starting the activity are printed and swallowed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun openFlashActivity(context: Context?) {
        if (context != null) {
            val intent = Intent(context, FlashActivity::class.java)
            // Unlike the bundle variant, this one catches nothing, so a failed start reaches the
            // caller, including from the catch blocks in onReceiveNotificationClick.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
