/*
 * Holds one page of weather data parsed from JSON and lets it travel between Android components as
 * a Parcelable. The top-level fields are filled from JSON, and the annotated keys map server names
 * onto them. The minute-level rain and image fields stay as strings, and the two getters decode
 * and parse them on demand. writeToParcel, the Parcel constructor and readFromParcel must agree on
 * one field order: hourly list, sixteenDay, realTime, living list, threeHundredSixtyHours. The
 * nested beans follow the same write-then-read pattern, each with its own CREATOR.
 */
package com.comm.common_res.entity.weather;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.comm.common_res.entity.MinutelyShowerImages;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import unnamed.JsonUtils;
import unnamed.ResponseDecoder;

/**
 * 页面数据的封装
 *
 */
public class WeatherBean implements Parcelable {

    /**
     * Leaves every field null; the Parcel constructor is the other way to build an instance.
     */
    public WeatherBean() {
    }

    /**
     * Read back with the HoursEntity class loader, so its elements must be values that
     * Parcel.writeList can write.
     */
    public List<Hours72Bean.HoursEntity> seventyTwoHours;
    /**
     * Parcelled with writeSerializable, so Days16Bean has to stay Serializable.
     */
    @SerializedName("d45_home_page")
    public Days16Bean sixteenDay;
    //实时天气
    public RealTimeWeatherBean realTime;
    //实况天气-生活指数
    @SerializedName("living_list")
    public List<LivingEntity> living;
    //360小时
    public SeventyTwoHoursBean threeHundredSixtyHours;
    //预警信息列表
    @SerializedName("alert")
    public List<WarnWeatherPushEntity> alertInfo;

    // 分钟级降水
    @SerializedName("minutes_rain")
    public String minutesRain;
    /**
     * Kept as the raw string from JSON; getMinutesImagesInfo turns it into MinutelyShowerImages on
     * each call.
     */
    @SerializedName("minutes_img")
    public String minutesImage;

    /**
     * Returns null when minutesRain is null or empty. Otherwise it passes the string through
     * ResponseDecoder and parses the result into WaterEntity with JsonUtils. Nothing is cached, so
     * each call parses again.
     */
    public WaterEntity getMinutesRainInfo() {
        if (!TextUtils.isEmpty(minutesRain)) {
            return (WaterEntity) JsonUtils.fromJson(ResponseDecoder.decode(minutesRain), WaterEntity.class);
        }

        return null;
    }

    /**
     * Same pattern as getMinutesRainInfo: null for a null or empty minutesImage, otherwise decode
     * and parse into MinutelyShowerImages.
     */
    public MinutelyShowerImages getMinutesImagesInfo() {
        if (!TextUtils.isEmpty(minutesImage)) {
            return (MinutelyShowerImages) JsonUtils.fromJson(ResponseDecoder.decode(minutesImage), MinutelyShowerImages.class);
        }

        return null;
    }

    /**
     * Refills an existing instance in the same order the constructor reads. Both lists are
     * replaced by new ones, so a list held from before keeps its old contents and is no longer the
     * field's value.
     */
    public void readFromParcel(Parcel source) {
        seventyTwoHours = new ArrayList<>();
        source.readList(this.seventyTwoHours, Hours72Bean.HoursEntity.class.getClassLoader());
        this.sixteenDay = (Days16Bean) source.readSerializable();
        this.realTime = (RealTimeWeatherBean) source.readParcelable(RealTimeWeatherBean.class.getClassLoader());
        this.living = new ArrayList<>();
        source.readList(this.living, LivingEntity.class.getClassLoader());
        this.threeHundredSixtyHours = (SeventyTwoHoursBean) source.readParcelable(SeventyTwoHoursBean.class.getClassLoader());
    }

    /**
     * Used by CREATOR. Each read must mirror writeToParcel step for step; swapping two reads would
     * hand one field's bytes to another and break unparcelling.
     */
    public WeatherBean(Parcel in) {
        this.seventyTwoHours = new ArrayList<>();
        in.readList(this.seventyTwoHours, Hours72Bean.HoursEntity.class.getClassLoader());
        this.sixteenDay = (Days16Bean) in.readSerializable();
        this.realTime = (RealTimeWeatherBean) in.readParcelable(RealTimeWeatherBean.class.getClassLoader());
        this.living = new ArrayList<>();
        in.readList(this.living, LivingEntity.class.getClassLoader());
        this.threeHundredSixtyHours = (SeventyTwoHoursBean) in.readParcelable(SeventyTwoHoursBean.class.getClassLoader());
    }

    /**
     * Zero: no parcel contents need special handling such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Flat current-conditions bean whose setters return this for chaining. Its parcel order
     * differs from the field order, so the Parcel constructor and writeToParcel are the ones to
     * keep aligned.
     */
    public static class RealTimeBean implements Parcelable {

        public double temp;
        public String skycon;

        public String aqiDesc;

        public double apparentTemp;

        public float aqi;
        public float humidity;
        /**
         * Boxed so that a missing pressure stays null; the parcel carries a presence byte in front
         * of it.
         */
        public Double pressure;
        public String windDirection;

        public String windSpeed;

        public RealTimeBean(Parcel in) {
            aqiDesc = in.readString();
            temp = in.readDouble();
            apparentTemp = in.readDouble();
            aqi = in.readFloat();
            skycon = in.readString();
            humidity = in.readFloat();
            // A zero flag means writeToParcel saw null and wrote no double; reading one here
            // anyway would shift windDirection and windSpeed.
            if (in.readByte() == 0) {
                pressure = null;
            } else {
                pressure = in.readDouble();
            }
            windDirection = in.readString();
            windSpeed = in.readString();
        }

        public double getTemp() {
            return temp;
        }

        public RealTimeBean setTemp(double temp) {
            this.temp = temp;
            return this;
        }

        public String getSkycon() {
            return skycon;
        }

        public RealTimeBean setSkycon(String skycon) {
            this.skycon = skycon;
            return this;
        }

        public String getAqiDesc() {
            return aqiDesc;
        }

        public RealTimeBean setAqiDesc(String aqiDesc) {
            this.aqiDesc = aqiDesc;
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

        public float getHumidity() {
            return humidity;
        }

        public RealTimeBean setHumidity(float humidity) {
            this.humidity = humidity;
            return this;
        }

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


        /**
         * Order is aqiDesc, temp, apparentTemp, aqi, skycon, humidity, the pressure flag with its
         * optional value, windDirection, windSpeed.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.aqiDesc);
            dest.writeDouble(this.temp);
            dest.writeDouble(this.apparentTemp);
            dest.writeFloat(this.aqi);
            dest.writeString(this.skycon);
            dest.writeFloat(this.humidity);
            // Parcel has no nullable double, so a 0 or 1 byte records whether the value follows.
            if (this.pressure == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeDouble(this.pressure);
            }

            dest.writeString(this.windDirection);
            dest.writeString(this.windSpeed);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

    /**
     * Single-string parcelable; content is the only field written and read.
     */
    public static class AlertInfo implements Parcelable {
        public String content;

        public AlertInfo() {

        }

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


    /**
     * Four strings are written and read in the order areaCode, latitude, longitude, content. The
     * fields are declared after CREATOR, which does not affect the parcel order.
     */
    public static class LivingBean implements Parcelable {
        public LivingBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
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
        public String areaCode;
        public String latitude;
        public String longitude;
        public String content;
    }

    /**
     * Parcel order is areaCode, content, countyName, living, serverTime, which is not the
     * declaration order. When adding a field, keep writeToParcel and the constructor in step.
     */
    public static class SixteenDayBean implements Parcelable {
        public SixteenDayBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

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
        public String areaCode;
        public String living;
        public String content;
        public String countyName;
        public String serverTime;
    }

    /**
     * Also the type of threeHundredSixtyHours; only areaCode and content go through the parcel.
     */
    public static class SeventyTwoHoursBean implements Parcelable {
        public SeventyTwoHoursBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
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
        public String areaCode;
        public String content;

    }

    public static class AqiPositionBean {

    }

    /**
     * Writes five fields. alertInfo, minutesRain and minutesImage are not written, so a copy
     * rebuilt from the parcel has them null. flags are passed on to the nested parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.seventyTwoHours);
        dest.writeSerializable(this.sixteenDay);
        dest.writeParcelable(this.realTime, flags);
        dest.writeList(this.living);
        dest.writeParcelable(this.threeHundredSixtyHours, flags);
    }

    /**
     * Android uses this to rebuild the bean; it delegates to the Parcel constructor.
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
}
