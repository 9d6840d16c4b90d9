package weatherserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The weather server's moon group: for each of the coming days (from today's local midnight), the
 * moon's phase, its illuminated fraction and the local times of moonrise and moonset at the
 * area's place. Positions come from the main periodic terms of the solar and lunar theories
 * (Meeus, Astronomical Algorithms, ch. 25 and 47); rise and set are the moments the moon's centre
 * passes the altitude +0.125 degrees (parallax, refraction and semidiameter), found by stepping the
 * day in 10-minute steps and interpolating. A day without a rise (or set) shows "--:--".
 */
final class MoonSky {
    static final String[] PHASES = {"new_moon", "waxing_crescent", "first_quarter", "waxing_gibbous",
            "full_moon", "waning_gibbous", "last_quarter", "waning_crescent"};
    static final String[] PHASE_NAMES = {"新月", "蛾眉月", "上弦月", "盈凸月", "满月", "亏凸月", "下弦月", "残月"};
    private static final double H0 = 0.125;
    private static final long STEP = 10 * 60 * 1000L;

    private MoonSky() {
    }

    static JsonArray days(double lon, double lat, int count, TimeZone zone) {
        Calendar day = Calendar.getInstance(zone);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            long midnight = day.getTimeInMillis();
            day.add(Calendar.DATE, 1);
            long next = day.getTimeInMillis();
            double angle = position(midnight)[3];
            int index = (int) Math.floor((angle + 22.5) / 45) % 8;
            JsonObject moon = new JsonObject();
            moon.addProperty("date", midnight);
            moon.addProperty("fraction", Math.round((1 - Math.cos(Math.toRadians(angle))) / 2 * 1000) / 1000.0);
            moon.addProperty("phase", PHASES[index]);
            moon.addProperty("phase_name", PHASE_NAMES[index]);
            moon.addProperty("rise", crossing(lon, lat, midnight, next, true, zone));
            moon.addProperty("set", crossing(lon, lat, midnight, next, false, zone));
            list.add(moon);
        }
        return list;
    }

    /** The first time in [from, to) the moon rises (or sets), as HH:mm local time. */
    private static String crossing(double lon, double lat, long from, long to, boolean rise, TimeZone zone) {
        double before = altitude(lon, lat, from) - H0;
        for (long t = from; t < to; t += STEP) {
            double after = altitude(lon, lat, t + STEP) - H0;
            if (rise ? before < 0 && after >= 0 : before >= 0 && after < 0) {
                long at = t + Math.round(STEP * before / (before - after));
                if (at < to) {
                    Calendar c = Calendar.getInstance(zone);
                    c.setTimeInMillis(at);
                    return String.format(Locale.ROOT, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
                }
            }
            before = after;
        }
        return "--:--";
    }

    /** The moon's altitude in degrees at the place at the moment. */
    static double altitude(double lon, double lat, long millis) {
        double[] p = position(millis);
        double d = days(millis);
        double lambda = Math.toRadians(p[0]);
        double beta = Math.toRadians(p[1]);
        double eps = Math.toRadians(23.439 - 0.0000004 * d);
        double ra = Math.atan2(Math.sin(lambda) * Math.cos(eps) - Math.tan(beta) * Math.sin(eps), Math.cos(lambda));
        double dec = Math.asin(Math.sin(beta) * Math.cos(eps) + Math.cos(beta) * Math.sin(eps) * Math.sin(lambda));
        double lst = Math.toRadians(280.46061837 + 360.98564736629 * d + lon);
        double h = lst - ra;
        double phi = Math.toRadians(lat);
        return Math.toDegrees(Math.asin(Math.sin(phi) * Math.sin(dec) + Math.cos(phi) * Math.cos(dec) * Math.cos(h)));
    }

    private static double days(long millis) {
        return millis / 86400000.0 - 10957.5;
    }

    /** The moon's ecliptic longitude and latitude, the sun's longitude, and the moon's elongation east of the sun (degrees). */
    static double[] position(long millis) {
        double d = days(millis);
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double sun = 280.459 + 0.98564736 * d + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g);
        double elong = Math.toRadians(297.8501921 + 12.19074912 * d);
        double mMoon = Math.toRadians(134.9633964 + 13.06499295 * d);
        double f = Math.toRadians(93.2720950 + 13.22935024 * d);
        double moon = 218.3164477 + 13.17639648 * d + 6.289 * Math.sin(mMoon) + 1.274 * Math.sin(2 * elong - mMoon)
                + 0.658 * Math.sin(2 * elong) + 0.214 * Math.sin(2 * mMoon) - 0.186 * Math.sin(g)
                - 0.114 * Math.sin(2 * f);
        double latitude = 5.128 * Math.sin(f) + 0.2806 * Math.sin(mMoon + f) + 0.2777 * Math.sin(mMoon - f)
                + 0.1732 * Math.sin(2 * elong - f);
        double angle = (moon - sun) % 360;
        return new double[]{moon % 360, latitude, sun % 360, angle < 0 ? angle + 360 : angle};
    }
}
