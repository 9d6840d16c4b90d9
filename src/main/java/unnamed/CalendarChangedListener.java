package unnamed;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

/** The shown month or the selected day of a month calendar changed. */
public interface CalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
