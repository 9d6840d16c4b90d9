/*
 * Compares two dates by calendar day in the default time zone and locale, giving false when either
 * date is null.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public class DateUtils5 {
    public static boolean isSameDay(Date date1, Date date2) {
        boolean isSameDay = false;
        if (null != date1 && null != date2) {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date2);
            // Year, month and day of month must all match and the time of day is ignored, so 00:01
            // and 23:59 on one date give true.
            isSameDay = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                    && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                    && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
        }
        return isSameDay;
    }
}
