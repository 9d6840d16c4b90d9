package com.service.angling

import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.template.IProvider
import com.service.angling.bean.AnglingSiteItemBean

/**
 * The fishing module's service: its monitoring-site card and the fishing page.
 */
interface AnglingServerDelegate : IProvider {

    fun provideItemView(context: Context, siteBean: AnglingSiteItemBean?): ViewGroup?

    fun refreshData(context: Context, siteBean: AnglingSiteItemBean): ViewGroup?

    fun turnToFortyFiveDaysPage(context: Context, areaCode: String)
}
