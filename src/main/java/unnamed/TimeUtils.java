package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as text, and the freshness of timed cache entries.
 */
public class TimeUtils {

    /** The local time to the second as 14 digits, e.g. 20261216085900. */
    public static String currentTimeString() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /** The lunar date of a day as the calendar writes it (CalendarUtils). */
    public static String getLunarDateText(Date date) {
        return CalendarUtils.getLunarDateText(date);
    }

    /** How long hourly data written at a time stays fresh. */
    public static final long VALID_MILLIS = 60 * 60 * 1000L;

    /** True while less than an hour has passed since the given write time (0: never written). */
    public static boolean isStillValid(long writeTime) {
        long age = System.currentTimeMillis() - writeTime;
        return writeTime > 0 && age >= 0 && age < VALID_MILLIS;
    }

    /** The milliseconds passed since the given time. */
    public static long elapsedSince(long timeMillis) {
        return System.currentTimeMillis() - timeMillis;
    }
}
