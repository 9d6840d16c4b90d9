/*
 * Empty event whose type alone is the signal; it carries no data.
 */
package com.jaldatec.module.weather.main.event;

public class AdShowEvent {
    public AdShowEvent() {

    }
}
