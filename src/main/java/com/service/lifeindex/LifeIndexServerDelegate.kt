/*
 * ARouter provider contract that opens a life index list screen, or a detail screen for a given
 * living code, name and source.
 */
package com.service.lifeindex

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface LifeIndexServerDelegate : IProvider {

    fun goToLifeListActivity(context: Context)
    fun goToLifeDetailActivity(
        context: Context,
        livingCode: String,
        livingName: String,
        source: String
    )

}
