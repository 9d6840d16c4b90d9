package com.service.agriculture

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.service.agriculture.bean.AgricultureIndexBean

/**
 * The farming module's service: its card on the major weather page and the farming weather page.
 */
interface AgricultureService : IProvider {
    fun provideItemView(context: Context): ViewGroup

    fun refreshData(indexBean: AgricultureIndexBean, fragment: Fragment)

    fun turnToAgriculturePage(context: Context)
}
