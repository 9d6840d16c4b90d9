package unnamed;

import java.util.Date;

/**
 * The moon's phase at a moment, from the low-precision solar and lunar longitudes (the main
 * periodic terms of Meeus, Astronomical Algorithms, ch. 25 and 47). The phase angle is the moon's
 * ecliptic elongation east of the sun: 0 is new moon, 90 first quarter, 180 full moon, 270 last
 * quarter. The index is one of eight phases of 45 degrees each, centred on those four and the four
 * between them (0 new, 1 waxing crescent, 2 first quarter, 3 waxing gibbous, 4 full, 5 waning
 * gibbous, 6 last quarter, 7 waning crescent); it names the phase picture moon/mbINDEX.webp.
 */
public final class MoonPhaseCalculator {
    public static final int PHASES = 8;

    private MoonPhaseCalculator() {
    }

    public static int getPhaseIndex(Date date) {
        double angle = phaseAngle(date.getTime());
        return (int) Math.floor((angle + 180.0 / PHASES) / (360.0 / PHASES)) % PHASES;
    }

    public static int getPhase(Date date) {
        return getPhaseIndex(date);
    }

    /** Elongation of the moon east of the sun along the ecliptic, in degrees 0..360. */
    static double phaseAngle(long millis) {
        // days from J2000.0 (2000-01-01 12:00 TT; the few seconds between TT and UTC don't matter here)
        double d = millis / 86400000.0 - 10957.5;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double sun = 280.459 + 0.98564736 * d + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g);
        double lMean = 218.3164477 + 13.17639648 * d;
        double elong = Math.toRadians(297.8501921 + 12.19074912 * d);
        double mMoon = Math.toRadians(134.9633964 + 13.06499295 * d);
        double f = Math.toRadians(93.2720950 + 13.22935024 * d);
        double moon = lMean + 6.289 * Math.sin(mMoon) + 1.274 * Math.sin(2 * elong - mMoon)
                + 0.658 * Math.sin(2 * elong) + 0.214 * Math.sin(2 * mMoon) - 0.186 * Math.sin(g)
                - 0.114 * Math.sin(2 * f);
        double angle = (moon - sun) % 360;
        return angle < 0 ? angle + 360 : angle;
    }
}
