/*
 * Formats epoch milliseconds as dates, times and Chinese week days, in the default time zone with
 * a new formatter on each call, and compares two moments by calendar day.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the pages and widgets write them.
 */
public class DateUtils4 {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, which runs from 1 for Sunday to 7 for Saturday,
     * so Sunday gives 周日.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** e.g. 12/16 */
    public static String formatDate(long millis) {
        return format("MM/dd", millis);
    }

    /** e.g. 12月16日 */
    public static String formatMonthDay(long millis) {
        return format("MM月dd日", millis);
    }

    /** e.g. 08:30 */
    public static String formatTime(long millis) {
        return format("HH:mm", millis);
    }

    /** e.g. 12-16 08:30 */
    public static String formatUpdateTime(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    public static String formatWeekday(long millis) {
        return getWeekText(millis);
    }

    public static String getWeekText(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    /**
     * Compares the day strings, so 23:59 and 00:01 of the next day differ, while any two times of
     * the same day match.
     */
    public static boolean isSameDay(long first, long second) {
        return format("yyyyMMdd", first).equals(format("yyyyMMdd", second));
    }
}
