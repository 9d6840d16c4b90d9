/*
 * Loads a bitmap from the app's assets folder by relative path, as MoonItemView does for its
 * moon-phase pictures.
 */
package com.weather.moon.phase.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.jess.arms.utils.ArmsUtils

object ImageUtil {

    /**
     * 读取assets文件夹下的图片
     * @param context: Context
     * @param filName 图片文件名的名字
     */
    fun getImageFromAssetsFile(context: Context, filName: String): Bitmap {
        var image: Bitmap? = null
        try {
            // The assets come from the resources that ArmsUtils returns for this context.
            val am = ArmsUtils.getResources(context).assets
            val Inputstream = am.open(filName)
            image = BitmapFactory.decodeStream(Inputstream)
            Inputstream.close()
        }catch (e: Exception){
            Log.e("dongW", "e-==" + e.message);
        }
        return image!!
    }

}
