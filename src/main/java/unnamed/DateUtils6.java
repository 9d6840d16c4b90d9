/*
 * Gives tomorrow's date as yyyy-MM-dd; adding a day rolls over the month and year, so 31 December
 * gives 1 January of the next year.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Tomorrow's date.
 */
public class DateUtils6 {
    /** Tomorrow as yyyy-MM-dd. */
    public static String getTomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }
}
