package unnamed;

import org.joda.time.LocalDate;

/** A day of a month calendar was tapped. */
public interface CalendarClickListener {
    void onCalendarClick(LocalDate localDate);
}
