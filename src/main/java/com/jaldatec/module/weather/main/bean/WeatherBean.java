/*
 * Gathers one location's weather payload as Gson maps it: encoded one-hour rain strings, real-time
 * conditions, hourly entries, the multi-day summary, living indices and alerts.
 * getMinutesImagesInfo and getMinutesRainInfo decode and parse the two encoded strings on demand.
 * As a Parcelable it carries only the hourly list, the multi-day summary, realTime and
 * threeHundredSixtyHours, written and read in one fixed order. After WeatherBean(Parcel) the other
 * fields stay null. Most nested classes are small Parcelable string records, each with its own
 * matched write and read order.
 */
package com.jaldatec.module.weather.main.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.jaldatec.module.weather.jpush.entitys.WarnWeatherPushEntity;
import com.jaldatec.module.weather.main.banner.LivingEntity;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.MinutelyShowerImages;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.WaterEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonUtils;
import unnamed.ResponseDecoder;

public class WeatherBean implements Parcelable {

    /**
     * Empty constructor, used when Gson or a caller fills the bean field by field; unparcelling
     * goes through WeatherBean(Parcel) instead.
     */
    public WeatherBean() {
    }

    // 1小时降雨图片
    @SerializedName(value = "minutes_img")
    public String minutesImage;

    // 1小时降雨详细信息
    @SerializedName(value = "minutes_rain")
    public String minutesRain;

    // 实况天气
    public RealTimeWeatherBean realTime;

    // 72小时天气
    @SerializedName(value = "h24_weather")
    public List<Hours72Bean.HoursEntity> seventyTwoHours;

    // 16日天气
    @SerializedName(value = "d45_home_page")
    public Days16Bean sixteenDay;

    // 生活指数
    @SerializedName(value = "living_list")
    public List<LivingEntity> living;

    // 气象信息
    @SerializedName(value = "alert")
    public List<WarnWeatherPushEntity> alertInfo;

    /**
     * Has no SerializedName, so Gson fills it only from a JSON key with the same name; it is still
     * parcelled as the fourth field.
     */
    public SeventyTwoHoursBean threeHundredSixtyHours;

    /**
     * Decodes minutesImage with ResponseDecoder and parses the result as MinutelyShowerImages. It
     * returns null for a null or empty string, and decodes again on every call because nothing is
     * cached.
     */
    public MinutelyShowerImages getMinutesImagesInfo() {
        MinutelyShowerImages images = null;
        if (!TextUtils.isEmpty(minutesImage)) {
            String decode = ResponseDecoder.decode(minutesImage);
            images = JsonUtils.fromJson(decode, MinutelyShowerImages.class);
        }
        return images;
    }

    /**
     * Follows the same path as getMinutesImagesInfo but for minutesRain, yielding a WaterEntity,
     * or null when the string is null or empty.
     */
    public WaterEntity getMinutesRainInfo() {
        WaterEntity waterEntity = null;
        if (!TextUtils.isEmpty(minutesRain)) {
            String decode = ResponseDecoder.decode(minutesRain);
            waterEntity = JsonUtils.fromJson(decode, WaterEntity.class);
        }
        return waterEntity;

    }

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is hourly list, multi-day summary, realTime, then threeHundredSixtyHours.
     * readFromParcel and WeatherBean(Parcel) both read in exactly this order, so a change here
     * must be made in all three places. writeList stores each element through Parcel's generic
     * value writing, and sixteenDay goes through Java serialization because Days16Bean is
     * Serializable rather than Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.seventyTwoHours);
        dest.writeSerializable(this.sixteenDay);
        dest.writeParcelable(this.realTime, flags);
        dest.writeParcelable(this.threeHundredSixtyHours, flags);
    }

    /**
     * Used by Android to rebuild instances from a parcel and to size typed arrays.
     */
    public static final Creator<WeatherBean> CREATOR = new Creator<WeatherBean>() {
        @Override
        public WeatherBean createFromParcel(Parcel source) {
            return new WeatherBean(source);
        }

        @Override
        public WeatherBean[] newArray(int size) {
            return new WeatherBean[size];
        }
    };

    /**
     * Fills an existing instance in the order writeToParcel wrote it. A fresh list replaces any
     * earlier hourly entries, while fields that are not parcelled keep their current values.
     */
    public void readFromParcel(Parcel source){
        this.seventyTwoHours = new ArrayList<>();
        // The HoursEntity class loader lets the list elements be resolved when they are read back.
        source.readList(this.seventyTwoHours, Hours72Bean.HoursEntity.class.getClassLoader());
        this.sixteenDay = (Days16Bean) source.readSerializable();
        // Class loaders are passed so that each Parcelable type's CREATOR can be found.
        this.realTime = source.readParcelable(RealTimeWeatherBean.class.getClassLoader());
        this.threeHundredSixtyHours = source.readParcelable(SeventyTwoHoursBean.class.getClassLoader());

    }

    /**
     * Makes the same four reads as readFromParcel, but on a new object, so every other field stays
     * null.
     */
    public WeatherBean(Parcel source) {
        this.seventyTwoHours = new ArrayList<>();
        source.readList(this.seventyTwoHours, Hours72Bean.HoursEntity.class.getClassLoader());
        this.sixteenDay = (Days16Bean) source.readSerializable();
        this.realTime = source.readParcelable(RealTimeWeatherBean.class.getClassLoader());
        this.threeHundredSixtyHours = source.readParcelable(SeventyTwoHoursBean.class.getClassLoader());

    }

    //------------------------------实况天气-----------------------

    public static class RealTimeBean implements Parcelable {

        // 空气质量质量等级
        public String aqiDesc;

        // 当前气温
        public double temp;

        // 体感气温
        public double apparentTemp;

        // 空气质量
        public float aqi;

        // 现实天气
        public String skycon;

        // 湿度
        public float humidity;

        // 气压
        public Double pressure;

        // 风向
        public String windDirection;

        // 风速
        public String windSpeed;

        /**
         * RealTimeBean setters return this, so calls chain, as in
         * bean.setTemp(21.5).setHumidity(0.6f). The class declares only the Parcel constructor, so
         * instances come from CREATOR or that constructor.
         */
        public String getAqiDesc() {
            return aqiDesc;
        }

        public RealTimeBean setAqiDesc(String aqiDesc) {
            this.aqiDesc = aqiDesc;
            return this;
        }

        public double getTemp() {
            return temp;
        }

        public RealTimeBean setTemp(double temp) {
            this.temp = temp;
            return this;
        }

        public double getApparentTemp() {
            return apparentTemp;
        }

        public RealTimeBean setApparentTemp(double apparentTemp) {
            this.apparentTemp = apparentTemp;
            return this;
        }

        public float getAqi() {
            return aqi;
        }

        public RealTimeBean setAqi(float aqi) {
            this.aqi = aqi;
            return this;
        }

        public String getSkycon() {
            return skycon;
        }

        public RealTimeBean setSkycon(String skycon) {
            this.skycon = skycon;
            return this;
        }

        public float getHumidity() {
            return humidity;
        }

        public RealTimeBean setHumidity(float humidity) {
            this.humidity = humidity;
            return this;
        }

        /**
         * A boxed Double that may be null; unboxing the result directly into a double would throw.
         */
        public Double getPressure() {
            return pressure;
        }

        public RealTimeBean setPressure(Double pressure) {
            this.pressure = pressure;
            return this;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public RealTimeBean setWindDirection(String windDirection) {
            this.windDirection = windDirection;
            return this;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public RealTimeBean setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fixed order: aqiDesc, temp, apparentTemp, aqi, skycon, humidity, pressure,
         * windDirection, windSpeed. RealTimeBean(Parcel) reads the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.aqiDesc);
            dest.writeDouble(this.temp);
            dest.writeDouble(this.apparentTemp);
            dest.writeFloat(this.aqi);
            dest.writeString(this.skycon);
            dest.writeFloat(this.humidity);
            // A marker byte records whether pressure exists: 0 means null and nothing follows,
            // while 1 means a double follows. Without the marker, a null could not be told apart
            // from a value when reading.
            if (pressure == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(this.pressure);
            }
            dest.writeString(this.windDirection);
            dest.writeString(this.windSpeed);
        }

        public RealTimeBean(Parcel in) {
            this.aqiDesc = in.readString();
            this.temp = in.readDouble();
            this.apparentTemp = in.readDouble();
            this.aqi = in.readFloat();
            this.skycon = in.readString();
            this.humidity = in.readFloat();
            // Reads the marker first, and only a nonzero byte is followed by the pressure double,
            // so this check must stay in step with writeToParcel.
            if (in.readByte() == 0) {
                this.pressure = null;
            } else {
                this.pressure = in.readDouble();
            }
            this.windDirection = in.readString();
            this.windSpeed = in.readString();
        }

        /**
         * Lets Android rebuild RealTimeBean objects and typed arrays from a parcel.
         */
        public static final Creator<RealTimeBean> CREATOR = new Creator<RealTimeBean>() {
            @Override
            public RealTimeBean createFromParcel(Parcel source) {
                return new RealTimeBean(source);
            }

            @Override
            public RealTimeBean[] newArray(int size) {
                return new RealTimeBean[size];
            }
        };
    }


    //-----------------------------生活指数-------------------------------

    public static class LivingBean implements Parcelable {

        /**
         * LivingBean is a string record of area code, latitude, longitude and index content,
         * parcelled in declaration order. The no-arg constructor allows building it by field
         * assignment.
         */
        public LivingBean() {
        }

        // 城市id
        public String areaCode;

        // 纬度
        public String latitude;

        // 经度
        public String longitude;

        // 生活指数
        public String content;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order areaCode, latitude, longitude, content matches LivingBean(Parcel);
            // all four are strings, so null values come back as null.
            dest.writeString(this.areaCode);
            dest.writeString(this.latitude);
            dest.writeString(this.longitude);
            dest.writeString(this.content);
        }

        public LivingBean(Parcel in) {
            this.areaCode = in.readString();
            this.latitude = in.readString();
            this.longitude = in.readString();
            this.content = in.readString();
        }

        public static final Creator<LivingBean> CREATOR = new Creator<LivingBean>() {
            @Override
            public LivingBean createFromParcel(Parcel source) {
                return new LivingBean(source);
            }

            @Override
            public LivingBean[] newArray(int size) {
                return new LivingBean[size];
            }
        };
    }

    //--------------------------气象信息---------------------------------

    public static class AlertInfo implements Parcelable {

        /**
         * AlertInfo holds one alert text and parcels just that string.
         */
        public AlertInfo() {
        }

        // 气象信息
        public String content;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
        }

        public AlertInfo(Parcel in) {
            this.content = in.readString();
        }

        public static final Creator<AlertInfo> CREATOR = new Creator<AlertInfo>() {
            @Override
            public AlertInfo createFromParcel(Parcel source) {
                return new AlertInfo(source);
            }

            @Override
            public AlertInfo[] newArray(int size) {
                return new AlertInfo[size];
            }
        };
    }

    //-------------------------72小时-----------------------------------

    public static class SeventyTwoHoursBean implements Parcelable {

        /**
         * SeventyTwoHoursBean pairs an area code with content text; WeatherBean's
         * threeHundredSixtyHours field has this type and is parcelled with it.
         */
        public SeventyTwoHoursBean() {
        }

        // 城市id
        public String areaCode;

        // 72小时天气
        public String content;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // areaCode is written before content, and SeventyTwoHoursBean(Parcel) reads them back
            // in that order.
            dest.writeString(this.areaCode);
            dest.writeString(this.content);
        }

        public SeventyTwoHoursBean(Parcel in) {
            this.areaCode = in.readString();
            this.content = in.readString();
        }

        public static final Creator<SeventyTwoHoursBean> CREATOR = new Creator<SeventyTwoHoursBean>() {
            @Override
            public SeventyTwoHoursBean createFromParcel(Parcel source) {
                return new SeventyTwoHoursBean(source);
            }

            @Override
            public SeventyTwoHoursBean[] newArray(int size) {
                return new SeventyTwoHoursBean[size];
            }
        };
    }

    //---------------------------16日--------------------------------------

    public static class SixteenDayBean implements Parcelable {

        /**
         * SixteenDayBean keeps an area code, content text, county name, living text and server
         * time, all strings, parcelled in that order.
         */
        public SixteenDayBean() {
        }

        // 城市Id
        public String areaCode;

        // 16天天气
        public String content;

        // 城市
        public String countyName;

        /**
         * A plain string, written and read fourth, between countyName and serverTime.
         */
        public String living;

        // 同步天气的服务器时间
        public String serverTime;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Five writeString calls in declaration order; SixteenDayBean(Parcel) must read the same
         * five in the same order, or each string lands in the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.areaCode);
            dest.writeString(this.content);
            dest.writeString(this.countyName);
            dest.writeString(this.living);
            dest.writeString(this.serverTime);
        }

        public SixteenDayBean(Parcel in) {
            this.areaCode = in.readString();
            this.content = in.readString();
            this.countyName = in.readString();
            this.living = in.readString();
            this.serverTime = in.readString();
        }

        /**
         * Rebuilds SixteenDayBean objects and typed arrays for Android's Parcelable machinery.
         */
        public static final Creator<SixteenDayBean> CREATOR = new Creator<SixteenDayBean>() {
            @Override
            public SixteenDayBean createFromParcel(Parcel source) {
                return new SixteenDayBean(source);
            }

            @Override
            public SixteenDayBean[] newArray(int size) {
                return new SixteenDayBean[size];
            }
        };
    }

    //--------------------------------全国AQI-------------------------------------------
    public static class AqiPositionBean {
    }
}
