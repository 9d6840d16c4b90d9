package com.necer.entity;

/**
 * Stand-in for NCalendar's Lunar (com.necer.ncalendar, not on Maven Central): a lunar date, the
 * year, month (1-12) and day (1-30), and whether the month is a leap month.
 */
public class Lunar {
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public boolean isLeap;
}
