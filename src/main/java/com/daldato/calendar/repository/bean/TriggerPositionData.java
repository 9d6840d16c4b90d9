package com.daldato.calendar.repository.bean;

import java.io.Serializable;

/**
 * One trigger position as the SDK API sends it: its code ("nativeBanner", "nativeCalendar",
 * "nativeCalendarMask") and what it does: open (shown), jump (opens the screen), trigger (offers
 * the download instead), mask (covers the page until unlocked).
 */
public class TriggerPositionData implements Serializable {
    public String positionCode;
    public boolean open;
    public boolean jump;
    public boolean trigger;
    public boolean mask;

    public String getPositionCode() {
        return positionCode;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isJump() {
        return jump;
    }

    public boolean isTrigger() {
        return trigger;
    }

    public boolean isMask() {
        return mask;
    }
}
