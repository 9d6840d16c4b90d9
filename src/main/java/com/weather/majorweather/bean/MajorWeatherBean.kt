/*
 * Holds the Gson-parsed response for the major-weather screen and turns its raw fields into the
 * beans that other modules display. The weatherMap and minutesImage strings are run through
 * ResponseDecoder and then parsed as JSON to build a ChartAssembleBean. List fields are wrapped,
 * or reduced to their first element, and an empty list is treated the same as null. Every computed
 * property is rebuilt on each read, so nothing is cached and repeated access repeats the decoding
 * and parsing work.
 */
package com.weather.majorweather.bean

import android.text.TextUtils
import com.comm.common_res.config.AppConfigMgr
import com.comm.common_res.entity.MinutelyShowerImages
import com.comm.fortyfive.TopWeatherBean
import com.comm.tide.service.PortTideBean
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.service.agriculture.bean.AgricultureIndexBean
import com.service.angling.bean.AnglingSiteItemBean
import com.quatatec.service.moon.bean.Moon
import com.quatatec.service.moon.bean.MoonBean
import unnamed.ResponseDecoder

data class MajorWeatherBean(
    @SerializedName("dayInfos")
    val weatherBean: WeatherDayInfoBean?,
    @SerializedName("fish_farm")
    val anglingBean: List<AnglingSiteItemBean.AnglingSiteBeanItem>?,
    @SerializedName("port_tide")
    val tideBean: List<PortTideBean>?,
    @SerializedName("weather_map")
    val weatherMap: String?,
    @SerializedName("moon")
    val moonBean: List<Moon>?,
    @SerializedName("minutes_img")
    val minutesImage: String?
) {
    /**
     * The result is null unless weatherMap decodes to non-empty text; minutesImage is optional and
     * only adds the minute entity.
     */
    val weatherChartData: ChartAssembleBean? get() {
        var minuteEntity: MinutelyShowerImages? = null
        if (!TextUtils.isEmpty(minutesImage)) {
            val minutesImageRes = ResponseDecoder.decode(minutesImage)
            if (!TextUtils.isEmpty(minutesImageRes)) {
                // If decoding or parsing yields nothing, minuteEntity stays null and is still
                // passed on as the fourth constructor argument.
                minuteEntity = unnamed.JsonUtils.fromJson(
                    minutesImageRes,
                    MinutelyShowerImages::class.java
                )
            }
        }
        if (!TextUtils.isEmpty(weatherMap)) {
            val chartAssembleBean = ChartAssembleBean(
                MinutelyShowerImages(),
                MinutelyShowerImages(), MinutelyShowerImages(), minuteEntity
            )
            // Both checks are needed: weatherMap can be non-empty yet decode to empty text, and in
            // that case the chart bean built above is dropped and null is returned.
            val week = ResponseDecoder.decode(weatherMap)
            if (!TextUtils.isEmpty(week)) {
                val chartBeans: List<WeatherChartInfoBean> =
                    unnamed.JsonUtils.fromJson(
                        week,
                        object : TypeToken<List<WeatherChartInfoBean?>?>() {}.getType()
                    )

                // The three image lists are pre-sized and then filled in a single loop, so they
                // stay index-aligned. For example, three chart beans give three humidity, three
                // temperature and three wind images, and the i-th image of each list comes from
                // the i-th bean.
                chartAssembleBean.humidityEntity.images = ArrayList(chartBeans.size)
                chartAssembleBean.tempEntity.images = ArrayList(chartBeans.size)
                chartAssembleBean.windEntity.images = ArrayList(chartBeans.size)
                var entity: MinutelyShowerImages.ImagesBean
                for (i in chartBeans.indices) {
                    val bean: WeatherChartInfoBean = chartBeans.get(i)
                    // rhu feeds the humidity list, tem the temperature list and wns the wind list;
                    // clo is not read here.
                    entity = assembleBean(bean.rhu)
                    chartAssembleBean.humidityEntity.images.add(entity)
                    entity = assembleBean(bean.tem)
                    chartAssembleBean.tempEntity.images.add(entity)
                    entity = assembleBean(bean.wns)
                    chartAssembleBean.windEntity.images.add(entity)
                }
                return chartAssembleBean
            }
        }
        return null
    }

    /**
     * Only the first port's tide is exposed; a null or empty list gives null.
     */
    val tideData: PortTideBean? get() {
       return tideBean?.let {
           if(it.isEmpty()) null
            else it.get(0)
        }
    }
    /**
     * Copies only the rain info and the max and min temperatures out of dayInfos; the result is
     * null when dayInfos is absent.
     */
    fun getTopWeatherBean(): TopWeatherBean? {
        return weatherBean?.let {
            TopWeatherBean(
                it.rainInfo,
                it.tempMax,
                it.tempMin
            )
        }
    }

    val fishData: AnglingSiteItemBean? get() {
        // When the AppConfigMgr fish switch is off, the result is null even if angling data is
        // present.
        val switchFish = AppConfigMgr.getSwitchFish()
        return  if(!switchFish) null
                else anglingBean?.let {
                    if(it.isEmpty()) null
                    else AnglingSiteItemBean(it)
                }
    }

    val moonDataBean: MoonBean? get() {
        return  moonBean?.let {
            if(it.isEmpty()) null
            else MoonBean(it)
        }
    }
    /**
     * Each day becomes a FarmWorkDay carrying its date, max/min temperature and precipitation. An
     * alert on its own does not produce a result: null is returned unless dayList was present, and
     * an empty dayList still counts as present.
     */
    val agricultureData: AgricultureIndexBean? get() {
        return  weatherBean?.let { weather ->
            val bean = AgricultureIndexBean()
            //处理农业数据
            weather.dayList?.let {
                var farmWorkDays = ArrayList<com.service.agriculture.bean.FarmWorkDay>()
                for(item in it){
                    farmWorkDays.add(com.service.agriculture.bean.FarmWorkDay(
                        item.date,
                        com.service.agriculture.bean.Temp(item.temp?.max, item.temp?.min),
                        item.precipitation
                    ))
                }
                bean.dayList = farmWorkDays
            }
            weather.alert?.let {
                bean.alert = it
            }
            if(bean.dayList == null) null
            else bean
        }
    }

    /**
     * Every image gets the same fixed lat1/lat2 and lng1/lng2 bounds; only the url differs from
     * call to call.
     */
    private fun assembleBean(url: String): MinutelyShowerImages.ImagesBean {
        val imagesBean = MinutelyShowerImages.ImagesBean()
        imagesBean.lat1 = 17.0
        imagesBean.lat2 = 53.95
        imagesBean.lng1 = 73.0
        imagesBean.lng2 = 135.95
        imagesBean.url = url
        return imagesBean
    }
}
