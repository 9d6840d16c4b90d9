package unnamed;

/**
 * The ad code's log: debug, info and error lines under a tag (LogUtils).
 */
public class AdLog {

    public static void d(String tag, String msg) {
        LogUtils.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        LogUtils.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }
}
