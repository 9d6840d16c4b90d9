/*
 * Small date helpers built on the default Calendar, so results follow the device's current time
 * zone. isSameDay compares calendar fields rather than millisecond values.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public class DateUtils3 {

    public static Date now() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getTime();
    }

    /**
     * Returns false when either date is null. Two instants are the same day only if year, month
     * and day of month all match in the default zone, so 23:59 and 00:01 the next morning give
     * false though only two minutes apart.
     */
    public static boolean isSameDay(Date date, Date date2) {
        boolean sameDay = false;
        if (date == null || date2 == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        boolean sameYear = calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean sameMonth = calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        boolean sameDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
        if (sameYear && sameMonth && sameDayOfMonth) {
            sameDay = true;
        }
        return sameDay;
    }

    public static int getYear(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }
}
