package unnamed;

import java.util.Calendar;

/**
 * Day and night by the sun times of a city ("HH:mm"): night is before sunrise or after sunset.
 */
public final class SunTimeUtils {
    private static Calendar now;

    private SunTimeUtils() {
    }

    /** Takes the present time for the next comparison. */
    public static void refreshNow() {
        now = Calendar.getInstance();
    }

    public static boolean isNight(String sunRiseTime, String sunSetTime) {
        Calendar c = now != null ? now : Calendar.getInstance();
        int minutes = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        int rise = toMinutes(sunRiseTime);
        int set = toMinutes(sunSetTime);
        if (rise < 0 || set < 0) {
            return false;
        }
        return minutes < rise || minutes >= set;
    }

    private static int toMinutes(String time) {
        try {
            String[] parts = time.trim().split(":");
            return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
