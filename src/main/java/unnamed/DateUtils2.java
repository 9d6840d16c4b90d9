package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time strings of the app: times as yyyy-MM-dd HH:mm:ss, days as yyyy-MM-dd, clock times
 * as HH:mm, and the Chinese day and week-day labels.
 */
public class DateUtils2 {
    public static final String PATTERN_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DAY = "yyyy-MM-dd";
    public static final String PATTERN_CLOCK = "HH:mm";
    public static final String PATTERN_MONTH_DAY = "MM月dd日";
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The day as yyyy-MM-dd. */
    public static String formatDate(Date date) {
        return formatDate(date, PATTERN_DAY);
    }

    public static String formatTime(Date date) {
        return formatDate(date, PATTERN_CLOCK);
    }

    /** The current time as yyyy-MM-dd HH:mm:ss, fixed width, so that later times sort after. */
    public static String getCurrentTime() {
        return formatDate(new Date(), PATTERN_TIME);
    }

    public static String getNowTime() {
        return getCurrentTime();
    }

    public static Date now() {
        return new Date();
    }

    public static String getCurrentDate() {
        return formatDate(new Date());
    }

    public static String getCurrentDateString() {
        return getCurrentDate();
    }

    public static String getTodayString() {
        return getCurrentDate();
    }

    public static String getStatisticParam() {
        return getCurrentDate();
    }

    public static String getDateString(Date date) {
        return formatDate(date);
    }

    public static String parseYyyyMmDd(Date date) {
        return formatDate(date);
    }

    public static String getHH(Date date) {
        return formatTime(date);
    }

    public static String getHhMmByDate(Date date) {
        return formatTime(date);
    }

    public static String getMmDdByDate(Date date) {
        return formatDate(date, PATTERN_MONTH_DAY);
    }

    public static String getDateLabel(Date date) {
        return getMmDdByDate(date);
    }

    /** The week day as 周一 to 周日. */
    public static String getWeekDay(Date date) {
        return WEEK_DAYS[toCalendarDay(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String xq_referred(Date date) {
        return getWeekDay(date);
    }

    /** The clock time of a time given as epoch milliseconds in text; empty when it is none. */
    public static String temperDateTime(String millis) {
        try {
            return formatTime(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static Calendar toCalendarDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /** A day given as yyyy-MM-dd, or null when it is not one. */
    public static Date parse(String day) {
        try {
            return new SimpleDateFormat(PATTERN_DAY, Locale.getDefault()).parse(day);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A time given as yyyy-MM-dd HH:mm:ss in epoch milliseconds, or 0 when it is not one. */
    public static long parseTime(String time) {
        try {
            return new SimpleDateFormat(PATTERN_TIME, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    private static Date addDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date getToday() {
        return new Date();
    }

    public static Date getTomorrow() {
        return addDays(1);
    }

    public static Date getYesterday() {
        return addDays(-1);
    }

    public static boolean isSameDay(Date first, Date second) {
        return first != null && second != null && formatDate(first).equals(formatDate(second));
    }

    /** Whether a day or time text (yyyy-MM-dd, or yyyy-MM-dd HH:mm:ss) falls on today. */
    public static boolean isToday(String dayOrTime) {
        return !TextUtils.isEmpty(dayOrTime) && dayOrTime.startsWith(getCurrentDate());
    }

    public static boolean isDateToday(String day) {
        return isToday(day);
    }
}
