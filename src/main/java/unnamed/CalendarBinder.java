/*
 * Callback contract for handing a MonthCalendar widget to an implementer.
 */
package unnamed;

import com.necer.calendar.MonthCalendar;

public interface CalendarBinder {
    void bindCalendar(MonthCalendar monthCalendar);
}
