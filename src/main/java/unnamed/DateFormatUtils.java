package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the farming and fishing pages: a day as "昨天", "今天", "明天" or "MM/dd"; a moment as
 * "MM月dd日 HH:mm".
 */
public final class DateFormatUtils {
    private DateFormatUtils() {
    }

    /** The moment, as "MM月dd日 HH:mm". */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(date);
    }

    /** The day of the epoch milliseconds, named relative to today; empty for 0 (no date). */
    public static String formatDate(long millis) {
        return formatDay(millis);
    }

    public static String formatDay(long millis) {
        if (millis <= 0) {
            return "";
        }
        int days = daysFromToday(millis);
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "明天";
        } else if (days == -1) {
            return "昨天";
        }
        return new SimpleDateFormat("MM/dd", Locale.CHINA).format(new Date(millis));
    }

    private static int daysFromToday(long millis) {
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        for (Calendar c : new Calendar[]{today, day}) {
            c.set(Calendar.HOUR_OF_DAY, 12);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / 86400000f);
    }
}
