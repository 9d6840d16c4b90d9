/*
 * Date and repeat-type helpers for alarms: they format dates, find the weekday and map repeat-type
 * keys to Chinese display text. The instance is created lazily by getInstance, while
 * getWeekdayShortName is static. All calendar work uses the device's default locale and time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @描述: 时间工具类
 */
public class DateHelper {
    public static DateHelper instance;

    public static DateHelper getInstance() {
        if (instance == null) {
            instance = new DateHelper();
        }
        return instance;
    }


    /**
     * %ta formats the abbreviated weekday name in the default locale, for example Mon under an
     * English locale.
     */
    public static String getWeekdayShortName(Date date) {
        return String.format("%ta", date);
    }

    /**
     * A null date yields null rather than an exception. A new SimpleDateFormat is built on each
     * call, and an invalid pattern throws IllegalArgumentException.
     */
    public String formatDate(Date date, String format) {
        if (date == null) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Single weekday keys all collapse to the same custom label, unlike getRepeatTypeLabel, which
     * names each day. Unknown keys give "", and a null key throws NullPointerException from the
     * String switch.
     */
    public String getRepeatTypeText(String type) {
        switch (type) {
            case "one":
                return "只响一次";
            case "everyDay":
                return "每天";
            case "workingDay":
                return "法定工作日";
            case "restDay":
                return "法定节假日";
            case "mondayAndFriday":
                return "周一至周五";
            case "monday":
            case "tuesday":
            case "wednesday":
            case "thursday":
            case "friday":
            case "saturday":
            case "sunday":
                return "自定义";
            default:
                return "";
        }
    }

    public String getRepeatTypeLabel(String type) {
        switch (type) {
            case "one":
                return "只响一次";
            case "everyDay":
                return "每天";
            case "workingDay":
                return "法定工作日";
            case "restDay":
                return "法定节假日";
            case "mondayAndFriday":
                return "周一至周五";
            case "monday":
                return "周一";
            case "tuesday":
                return "周二";
            case "wednesday":
                return "周三";
            case "thursday":
                return "周四";
            case "friday":
                return "周五";
            case "saturday":
                return "周六";
            case "sunday":
                return "周日";
            default:
                return "";
        }
    }

    public Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public boolean isWeekend(Date date) {
        Calendar calendar = toCalendar(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY;
    }

    /**
     * Works only when the default locale renders short weekday names as 周一 to 周六, which map to 1
     * to 6. Sunday and any unmatched name, such as Mon under an English locale, fall to 0.
     * Example: a Wednesday under such a locale gives 周三 and returns 3.
     */
    public Integer getWeekdayIndex(Date date) {
        String weekdayShort = getWeekdayShortName(date);
        int dayIndex = 0;
        switch (weekdayShort) {
            case "周一":
                dayIndex = 1;
                break;
            case "周二":
                dayIndex = 2;
                break;
            case "周三":
                dayIndex = 3;
                break;
            case "周四":
                dayIndex = 4;
                break;
            case "周五":
                dayIndex = 5;
                break;
            case "周六":
                dayIndex = 6;
                break;
            default:
                dayIndex = 0;
                break;
        }
        return dayIndex;
    }

}
