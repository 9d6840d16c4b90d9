/*
 * ARouter provider contract for a moon module that builds an item view from a MoonBean and opens
 * moon or data screens.
 */
package com.service.moon

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.template.IProvider
import com.quatatec.service.moon.bean.MoonBean

interface MoonServerDelegate : IProvider {

    fun getMoonItem(context: Context, moonBean: MoonBean): ViewGroup

    fun turnToMoonActivity(context: Context)

    fun turnToCanDataActivity(context: Context)

    /**
     * Takes an Activity, not a Context, so the result for requestCode can be delivered back to
     * that activity.
     */
    fun turnToCanDataActivityForResult(
        context: Activity,
        requestCode: Int
    )

}
