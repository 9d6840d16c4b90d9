/*
 * Event carrying one Joda LocalDate, stored as given with no null check.
 */
package com.jaldatec.module.weather.main.event;

import org.joda.time.LocalDate;

public class CalendarChangeEvent {
    public LocalDate mLocalDate;

    public CalendarChangeEvent(LocalDate localDate) {

        mLocalDate = localDate;
    }

    public LocalDate getLocalDate() {
        return mLocalDate;
    }
}
