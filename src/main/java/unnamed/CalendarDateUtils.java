package unnamed;

import org.joda.time.LocalDate;

import java.util.Calendar;

/**
 * Today's check and the day last selected in a month calendar (today until one is selected).
 */
public class CalendarDateUtils {
    private static LocalDate selectedDate;

    public static boolean isToday(LocalDate date) {
        return new LocalDate().equals(date);
    }

    public static void setSelectedDate(LocalDate date) {
        selectedDate = date;
    }

    public static Calendar getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        if (selectedDate != null) {
            calendar.setTime(selectedDate.toDate());
        }
        return calendar;
    }
}
