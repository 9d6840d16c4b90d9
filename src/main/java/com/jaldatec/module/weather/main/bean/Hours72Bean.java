/*
 * Holds a list of hourly entries, and in HoursEntity turns each raw hour into display values.
 * These are a Date parsed from the millisecond string, a rounded temperature, placeholder text for
 * a missing AQI or wind value, and a skycon icon chosen by day or night. isNight needs mSunRiseSet
 * to be set; without it the hour is treated as daytime.
 */
package com.jaldatec.module.weather.main.bean;

import android.text.TextUtils;

import com.jaldatec.module.weather.modules.bean.SunRiseSet;
import com.pelvivel.jk.weabxzl.R;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import unnamed.AqiUtils;
import unnamed.AirQualityUtils;
import unnamed.DateUtils2;

public class Hours72Bean implements Serializable {

    public List<HoursEntity> hours;

    public static class HoursEntity implements Serializable , Cloneable{

        public String date;

        public String time;

        public float temp;

        public double aqi = 0;

        public String skycon;

        public String windDirection;

        public String windSpeed;

        public SunRiseSet mSunRiseSet;

        public String getTemperDateTime() {
            return DateUtils2.temperDateTime(date);
        }

        /**
         * Parses date as epoch milliseconds; empty or non-numeric text yields null instead of
         * throwing.
         */
        public Date getCurDate() {
            Date curDate = null;
            try {
                if (!TextUtils.isEmpty(date)) {
                    curDate = new Date(Long.parseLong(date));
                }
            } catch (Exception e) {
            }
            return curDate;
        }

        /**
         * Zero or negative counts as missing: 0 gives --, while 56.0 gives 56.0 because the double
         * is printed unchanged.
         */
        public String getAqiValue() {
            return aqi <= 0 ? "--" : String.valueOf(aqi);
        }

        /**
         * Math.round on a float: 23.5 becomes 24 and -2.5 becomes -2.
         */
        public int getTemperValue() {
            return Math.round(temp);
        }

        public String getSkyConDesc() {
            if (TextUtils.isEmpty(skycon)) {
                return "未知";
            } else {
                return AqiUtils.skyConDesc(skycon);
            }
        }

        public int getSkyConIcon() {
            // Falls back to the default icon when skycon is empty. Otherwise the icon is picked
            // from skycon and isNight().
            if (TextUtils.isEmpty(skycon)) {
                return R.mipmap.qingtian_day_big;
            } else {
                boolean night = isNight();
                return AirQualityUtils.skyConIcon(skycon, night);
            }
        }

        public String getWindSpeed() {
            // Appends the 级 unit to the raw text, so 3 becomes 3级.
            return TextUtils.isEmpty(windSpeed) ? "--" : windSpeed + "级";
        }

        public String getWindSpeedDirect() {
            return TextUtils.isEmpty(windDirection) ? "--" : windDirection;
        }

        public boolean isAqiValidate() {
            return !(aqi <= 0);
        }

        /**
         * Returns false when mSunRiseSet is null, and also when the date conversion or the check
         * throws, since any exception is swallowed.
         */
        public boolean isNight() {
            boolean isNight = false;
            try {
                if (mSunRiseSet != null) {
                    isNight = AqiUtils.isNight(mSunRiseSet, DateUtils2.toCalendarDay(getCurDate()));
                }
            } catch (Exception e) {
            }
            return isNight;
        }

        /**
         * Shallow copy through Object.clone, so the copy shares mSunRiseSet with the original.
         * Because the class implements Cloneable, the null return is not reached.
         */
        @Override
        public HoursEntity clone() {
            try {
                return (HoursEntity) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
