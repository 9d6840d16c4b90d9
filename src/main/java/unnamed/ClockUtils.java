package unnamed;

/**
 * The clock the feed's retry timestamp is taken from, in milliseconds.
 */
public class ClockUtils {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
