package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time strings.
 */
public class DateUtils2 {
    public static final String PATTERN_TIME = "yyyy-MM-dd HH:mm:ss";

    /** The current time as yyyy-MM-dd HH:mm:ss, fixed width, so that later times sort after. */
    public static String getCurrentTime() {
        return new SimpleDateFormat(PATTERN_TIME, Locale.getDefault()).format(new Date());
    }

    public static String getNowTime() {
        return getCurrentTime();
    }

    /** The date as "MM月dd日". */
    public static String getMmDdByDate(Date date) {
        return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(date);
    }

    /** The short weekday name, "周一" to "周日". */
    public static String xq_referred(Date date) {
        return new SimpleDateFormat("EEE", Locale.CHINA).format(date);
    }

    /** The time of day as "HH:mm". */
    public static String getHhMmByDate(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /** The date as "yyyy-MM-dd". */
    public static String parseYyyyMmDd(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
