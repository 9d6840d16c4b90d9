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
}
