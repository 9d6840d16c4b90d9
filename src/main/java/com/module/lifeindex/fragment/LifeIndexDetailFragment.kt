/*
 * Shows one life index's details from a serialized LifeIndexDetailBeanItem. newInstance stores the
 * item in the arguments under "lifeDetailData", and initData reads it back. initData then fills
 * the title, update time, day and night weather with temperature and wind, the reminder text and
 * the encyclopedia note. When the argument is missing, nothing is filled. Dagger injects the
 * presenter in setupFragmentComponent, which passes this fragment in as the contract view.
 */
package com.module.lifeindex.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.comm.common_sdk.base.fragment.AppBaseFragment
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.di.component.AppComponent
import com.module.lifeindex.bean.LifeIndexDetailBeanItem
import unnamed.DaggerLifeIndexDetailFragmentComponent
import com.module.lifeindex.di.module.LifeIndexDetailFragmentModule
import com.module.lifeindex.presenter.LifeIndexDetailFragmentPresenter

import java.util.Date

import kotlinx.android.synthetic.main.fragment_life_index_detail.*

import unnamed.DateUtils
import unnamed.LifeIndexDetailFragmentContract
import unnamed.AqiUtils

class LifeIndexDetailFragment : AppBaseFragment<LifeIndexDetailFragmentPresenter>(), LifeIndexDetailFragmentContract.LifeIndexDetailView {
    var detailBean: LifeIndexDetailBeanItem? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_life_index_detail
    }

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // A missing argument gives null here, and initData then returns before it touches any
        // view.
        detailBean = arguments?.getSerializable("lifeDetailData") as LifeIndexDetailBeanItem?
        if (detailBean == null) {
            return
        }
        detailBean?.let {
            var title = it.name + " " + it.brief
            // Titles longer than 8 characters put the brief on its own line. For example, a
            // 4-character name and a 5-character brief make 10 characters with the space, so a
            // newline replaces the space.
            if (title.length > 8) {
                title = it.name + "\n" + it.brief
            }
            li_tv_name.text = title


            // The update time comes from the presenter's server time in milliseconds. If the
            // presenter or that value is null, formatDate receives null instead of a Date.
            life_tv_location.text = DateUtils.formatDate(mPresenter?.getSystemServiceTimeLong()?.let { millis -> Date(millis) }) + "更新"
            val dayWeather = AqiUtils.skyConDesc(it.daySkycon)
            val nightWeather = AqiUtils.skyConDesc(it.nightSkycon)

            // 白天与夜间天气不同时用“转”连接
            val weather = if (!TextUtils.equals(dayWeather, nightWeather)) {
                dayWeather + "转" + nightWeather
            } else {
                dayWeather
            }
            li_tv_weather.text = weather + " " + it.minTemperature + "° ~ " + it.maxTemperature + "° " + it.windDirection + it.windPower

            if (!TextUtils.isEmpty(it.details)) {
                // Reminders shorter than 20 characters are centered. Empty or longer reminders
                // keep the layout's default gravity.
                if (it.details.length < 20) {
                    remind_ll.gravity = Gravity.CENTER
                }
            }
            li_tv_remind.text = it.details
            life_tv_baike.text = "生活小百科"
            life_tv_baike_remind.text = it.note
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerLifeIndexDetailFragmentComponent.builder().appComponent(appComponent).lifeIndexDetailFragmentModule(LifeIndexDetailFragmentModule(this)).build().inject(this)
    }

    override fun setData(data: Any?) {

    }

    override fun showMessage(message: String) {

    }

    companion object {
        /**
         * The bundle key written here must match the key that initData reads, or the fragment
         * shows nothing.
         */
        fun newInstance(detailBean: LifeIndexDetailBeanItem): LifeIndexDetailFragment {
            val lifeIndexDetailFragment = LifeIndexDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("lifeDetailData", detailBean)
            lifeIndexDetailFragment.arguments = bundle
            return lifeIndexDetailFragment
        }
    }

    override fun setupView(view: View?) {

    }

    override fun updateNetwork(forceUpdate: Boolean, networkStatus: Boolean) {

    }

    override fun lazyFetchData() {
    }
}
