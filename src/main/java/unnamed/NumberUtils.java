package unnamed;

/**
 * Number parsing that answers 0 for text that is not a number, and coordinate rounding.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static double parseDouble(String text) {
        try {
            return text == null ? 0d : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public static long parseLong(String text) {
        try {
            return text == null ? 0L : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The value rounded to four decimal places (about 11 m of latitude). */
    public static double round(double value) {
        return Math.round(value * 10000d) / 10000d;
    }

    /** The value rounded to a whole number. */
    public static long toLong(double value) {
        return Math.round(value);
    }
}
