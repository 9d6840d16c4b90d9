package com.service.alarm.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One weather alarm, stored as JSON under "alarmData" (the snoozed ones under "fiveTime"): its id,
 * its time "HH:mm", how it repeats ("one", "everyDay", "workingDay", "restDay", "mondayAndFriday"
 * or the days "monday" ... "sunday"), whether it is on and whether it vibrates.
 */
public class AlarmBean implements Serializable {
    /** -1 until the alarm is first saved. */
    public int id = -1;
    public String times;
    public List<String> repeatTimes = new ArrayList<>();
    public boolean open;
    public boolean shock;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public List<String> getRepeatTimes() {
        if (repeatTimes == null) {
            repeatTimes = new ArrayList<>();
        }
        return repeatTimes;
    }

    /** A repeat kind replaces the others; the days of a custom choice are added one by one. */
    public void setRepeatTimes(String repeat) {
        List<String> list = getRepeatTimes();
        if (!isWeekday(repeat) || (!list.isEmpty() && !isWeekday(list.get(0)))) {
            list.clear();
        }
        list.add(repeat);
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isShock() {
        return shock;
    }

    public void setShock(boolean shock) {
        this.shock = shock;
    }

    private static boolean isWeekday(String repeat) {
        return WEEKDAYS.contains(repeat);
    }

    private static final List<String> WEEKDAYS = java.util.Arrays.asList(
            "monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday");
}
