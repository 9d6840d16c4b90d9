package com.daldato.calendar.repository.bean;

/**
 * The holiday information of a calendar day, carried by the home page's calendar card.
 */
public class HolidayData {
}
