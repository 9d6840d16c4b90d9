/*
 * ARouter provider contract for a health module that initializes it, gives a fragment class to
 * host, and tracks or refreshes the current fragment.
 */
package com.service.health

import android.app.Application
import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider

interface HealthServerDelegate: IProvider {

    /**
     * oaid is nullable, so callers may pass null when they have no value.
     */
    fun initMusicApplication(application: Application,key :String,secret:String,oaid : String?)

    fun getHealthView(context: Context): Class<out Fragment>

    fun setCurrentFragment(fragment: Fragment)

    fun unSelectHealthFragment()
    fun refreshFragmentData(fragment: Fragment)
}
