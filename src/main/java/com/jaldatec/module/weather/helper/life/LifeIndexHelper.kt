package com.jaldatec.module.weather.helper.life

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.service.lifeindex.LifeIndexServerDelegate

/**
 * Opens the life-index pages through the life-index module's service (found through ARouter);
 * does nothing while that module isn't there.
 */
class LifeIndexHelper private constructor() {

    private val service: LifeIndexServerDelegate?
        get() = ARouter.getInstance().navigation(LifeIndexServerDelegate::class.java)

    fun goToLifeListActivity(context: Context?) {
        context ?: return
        service?.goToLifeListActivity(context)
    }

    fun goToLifeDetailActivity(context: Context?, livingCode: String?, livingName: String?, source: String?) {
        context ?: return
        service?.goToLifeDetailActivity(context, livingCode ?: "", livingName ?: "", source ?: "")
    }

    companion object {
        private val instance by lazy { LifeIndexHelper() }

        @JvmStatic
        fun get(): LifeIndexHelper = instance
    }
}
