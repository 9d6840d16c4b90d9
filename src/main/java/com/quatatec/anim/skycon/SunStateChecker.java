package com.quatatec.anim.skycon;

import java.util.Calendar;

/**
 * Whether the sun is up now: from 6:00 to 18:00 by the local clock.
 */
public final class SunStateChecker {
    private SunStateChecker() {
    }

    public static boolean isSunState() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= 6 && hour < 18;
    }
}
