/*
 * Routes moon-phase requests from other modules, and ARouter finds it by the path "/moon/service".
 * Each navigation method builds an explicit Intent for CalendarActivity or MoonActivity and starts
 * it from the given context, while getMoonItem hands back a view that fills itself. No state is
 * kept, so calls can come in any order.
 */
package com.weather.moon.phase.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.service.moon.MoonServerDelegate
import com.weather.moon.phase.mvp.ui.activity.CalendarActivity
import com.weather.moon.phase.mvp.ui.activity.MoonActivity
import com.weather.moon.phase.view.MoonItemView
import com.quatatec.service.moon.bean.MoonBean

@Route(path = "/moon/service")
class MoonService : MoonServerDelegate {

    /**
     * 初始化触发函数
     */
    override fun init(context: Context?) {

    }

    override fun turnToCanDataActivity(context: Context) {
        val intent = Intent(context, CalendarActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Takes an Activity because only an Activity can start for a result, and the code comes back
     * in its onActivityResult.
     */
    override fun turnToCanDataActivityForResult(context: Activity, code: Int) {
        val intent = Intent(context, CalendarActivity::class.java)
        context.startActivityForResult(intent, code)
    }

    override fun getMoonItem(context: Context, moon: MoonBean): ViewGroup {
        return MoonItemView(context, moon)
    }

    override fun turnToMoonActivity(context: Context) {
        val intent = Intent(context, MoonActivity::class.java)
        context.startActivity(intent)
    }
}
