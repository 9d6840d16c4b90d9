/*
 * Wraps a list of hourly items under one field, with a getter and a setter.
 */
package com.jaldatec.module.weather.main.bean;

import java.util.List;

public class Day24HourResponse {

    public List<Day24HourResponseItem> day24HourResponse;

    public List<Day24HourResponseItem> getDay24HourResponse() {
        return day24HourResponse;
    }

    public void setDay24HourResponse(List<Day24HourResponseItem> day24HourResponse) {
        this.day24HourResponse = day24HourResponse;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, so each item appears in
        // Day24HourResponseItem form, and a null list prints as null.
        return "Day24HourResponse{" +
                "day24HourResponse = '" + day24HourResponse + '\'' +
                "}";
    }
}
