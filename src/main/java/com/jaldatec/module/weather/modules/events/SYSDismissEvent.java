/*
 * Event type with no fields; an instance signals by type alone.
 */
package com.jaldatec.module.weather.modules.events;

public class SYSDismissEvent {
    public SYSDismissEvent() {
    }
}
