/*
 * ARouter provider contract for a greeting view keyed by area code, with preloading and start and
 * stop polling per area; preloading has an empty default body.
 */
package com.service.robot

import android.content.Context
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.template.IProvider
import com.service.robot.listen.TipsOnclickCallBack

interface GreetServerDelegate : IProvider {

    /**
     * The result is nullable, so callers must handle getting no view.
     */
    fun getGreetingView(context: Context, areacode : String ,tipsOnclickCallBack: TipsOnclickCallBack): ViewGroup?

    fun preloading(context: Context, areacode : String) {
    }
    fun startGreetPolling(context: Context, areacode : String)
    fun stopGreetPolling(context: Context, areacode : String)
    fun getGreetView(areacode : String): ViewGroup?
}
