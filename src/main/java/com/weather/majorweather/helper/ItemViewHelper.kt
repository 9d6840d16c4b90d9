/*
 * Builds the item views of a weather screen by looking up feature services through ARouter and
 * handing each request to the matching service. One shared instance, reached through get(), holds
 * one lazily resolved reference per service, so each lookup runs on first use only. The view
 * methods share one pattern: ask the service for a view, return an empty LinearLayout when the
 * service or its view is null, and detach the view from any current parent before returning it.
 * The refresh methods pass new data to a service and build no view.
 */
package com.weather.majorweather.helper

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.fortyfive.FortyFiveDaysService
import com.comm.fortyfive.TopWeatherBean
import com.comm.tide.service.PortTideBean
import com.comm.tide.service.TideServerDelegate
import com.service.agriculture.AgricultureService
import com.service.agriculture.bean.AgricultureIndexBean
import com.service.angling.AnglingServerDelegate
import com.service.angling.bean.AnglingSiteItemBean
import com.service.moon.MoonServerDelegate
import com.service.weathergraphic.WeatherGraphicService
import com.weather.majorweather.bean.ChartAssembleBean
import com.quatatec.service.moon.bean.MoonBean

/**
 * 天气module中的每一项item的获取帮助类
 * 避免每个item去获取对应服务
 */
class ItemViewHelper {
    companion object {

        private var instance: ItemViewHelper? = null

        private fun getInstance(): ItemViewHelper? {
            if (instance == null) {
                instance = ItemViewHelper()
            }
            return instance
        }

        /**
         * Synchronized so that concurrent first calls cannot each create an instance; getInstance
         * has no lock of its own, and the !! holds because getInstance assigns instance just
         * before returning it.
         */
        @Synchronized
        fun get(): ItemViewHelper {
            return getInstance()!!
        }
    }

    /**
     * Looked up through ARouter on first access and kept afterwards; every call site uses ?., so a
     * failed lookup leads to the fallback view instead of a crash.
     */
    private val fortyFiveDaysService by lazy {
        //天气service
        ARouter.getInstance()
            .navigation(FortyFiveDaysService::class.java)
    }

    private val agricultureService: AgricultureService? by lazy {
        //农事service
        ARouter.getInstance()
            .navigation(AgricultureService::class.java)
    }

    private val anglingSiteService: AnglingServerDelegate? by lazy {
        //垂钓-监测站点service
        ARouter.getInstance()
            .navigation(AnglingServerDelegate::class.java)
    }

    private val tideService: TideServerDelegate? by lazy {
        //潮汐service
        ARouter.getInstance()
            .navigation(TideServerDelegate::class.java)
    }

    private val weatherChartService: WeatherGraphicService? by lazy {
        //天气-图表service
        ARouter.getInstance()
            .navigation(WeatherGraphicService::class.java)
    }

    private val weatherMoonService: MoonServerDelegate? by lazy {
        // 天气详情月相模块
        ARouter.getInstance()
            .navigation(MoonServerDelegate::class.java)
    }

    /**
     * 获取点天气的视图
     */
    fun provideTopWeatherView(context: Context, topWeatherBean: TopWeatherBean): ViewGroup {
        // These defaults apply to every position except 2. For example, position 0 keeps home_page
        // with the weather ids, while position 2 swaps in meteorology_page and the meteorology
        // ids.
        var placeId = "jike_weather_45day_video"
        var interReactPosId = "jike_weather_45day_fullinsert"
        var pageName = "home_page"
        val view = when (topWeatherBean.position) {
            2 -> {
                placeId = "jike_meteorology_45day_video"
                interReactPosId = "jike_meteorology_45day_fullinsert"
                pageName = "meteorology_page"
                fortyFiveDaysService?.provideItemView(
                    context,
                    topWeatherBean,
                    placeId,
                    interReactPosId,
                    pageName
                )
            }
            else -> {
                fortyFiveDaysService?.provideItemView(
                    context,
                    topWeatherBean,
                    placeId,
                    interReactPosId,
                    pageName
                )
            }
        } ?: return LinearLayout(context)

        // An Android View can have only one parent, and adding a view that still has one throws
        // IllegalStateException, so detaching it lets the caller attach the view to its own
        // container; the cast assumes the parent is a ViewGroup.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }

        return view
    }

    /**
     * 获取农事视图
     */
    fun provideAgricultureView(context: Context): ViewGroup {
        val view = agricultureService?.provideItemView(context) ?: return LinearLayout(context)

        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }

        return view
    }

    /**
     * 获取潮汐视图
     */
    fun provideTideView(context: Context, topWeatherBean: PortTideBean?): ViewGroup {

        // A null bean is passed to the service unchanged; only a null result leads to the empty
        // layout.
        val view = tideService?.provideTideItemView(context, topWeatherBean) ?: return LinearLayout(
            context
        )

        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }

        return view
    }

    /**
     * 刷新潮汐视图
     */
    fun provideRefreshTideView(portTideBean: PortTideBean) {
        // Updates the tide item already created by the service in place, so no view is returned.
        tideService?.refreshTideItemView(portTideBean)
    }

    /**
     * 获取垂钓 监测站点 视图
     */
    fun provideAnglingSiteView(
        context: Context,
        topWeatherBean: AnglingSiteItemBean?
    ): ViewGroup {

        val view = anglingSiteService?.provideItemView(context, topWeatherBean)
            ?: return LinearLayout(context)

        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }

        return view
    }

    /**
     * 刷新垂钓 监测站点 视图
     */
    fun provideRefreshAnglingSiteView(
        context: Context,
        anglingSiteBean: AnglingSiteItemBean
    ): ViewGroup {

        // Has no empty-layout fallback: if the service is missing or returns null, the !! throws a
        // NullPointerException.
        return anglingSiteService?.refreshData(context, anglingSiteBean)!!
    }

    /**
     * 获取天气四分图
     */
    fun provideWeatherChartView(
        context: Context,
        dataBean: ChartAssembleBean
    ): Fragment? {

        // Returns a Fragment, so no parent detaching is done, and null comes back when the service
        // is absent; the four chart entities are read from the bean in this order.
        return weatherChartService?.provideItemView(
            context,
            dataBean.minutesEntity,
            dataBean.tempEntity,
            dataBean.windEntity,
            dataBean.humidityEntity
        )
    }

    /**
     * 天气详情月相部分
     */
    fun provideWeatherMoonView(
        context: Context,
        dataBean: MoonBean
    ): ViewGroup {
        // Follows the same fallback and detach steps as the other view methods.
        val view = weatherMoonService?.getMoonItem(context, dataBean)
            ?: return LinearLayout(context)
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }

        return view
    }

    /**
     * 刷农事视图
     */
    fun providerRefreshAgricultureView(
        topWeatherBean: AgricultureIndexBean,
        fragment: Fragment
    ) {
        // Passes the new index data and the host fragment to the service; nothing happens if the
        // service could not be found.
        agricultureService?.refreshData(topWeatherBean, fragment)
    }
}
