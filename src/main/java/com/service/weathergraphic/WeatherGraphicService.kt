package com.service.weathergraphic

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.comm.common_res.entity.MinutelyShowerImages

/**
 * 分钟级降水
 *
 */
interface WeatherGraphicService : IProvider {

    /**
     * 刷新天气实况数据
     */
    fun refreshData(
        waterEntity: MinutelyShowerImages?,
        tempEntity: MinutelyShowerImages,
        windEntity: MinutelyShowerImages,
        humidityEntity: MinutelyShowerImages,
    )

    /**
     * 提供降水图
     */
    fun provideItemView(
        context: Context,
        waterEntity: MinutelyShowerImages?,
        tempEntity: MinutelyShowerImages,
        windEntity: MinutelyShowerImages,
        humidityEntity: MinutelyShowerImages,
    ): Fragment

    /**
     * 跳转天气图形页
     */
    fun turnToWeatherGraphicPage(context: Context, checked: String)
}
