package com.daldato.calendar.repository.bean;

/** A sign's fortune of today as the calendar API sends it: the same fields as the short form. */
public class FortuneData extends SimpleFortuneData {
}
