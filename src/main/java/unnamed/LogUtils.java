/*
 * Every public method passes a fixed priority to write(), and the many names are aliases. d,
 * debug, logDebug, log, logMessage, print, printLog and logJson log at DEBUG; i, info and logInfo
 * at INFO; v, verbose and trace at VERBOSE; w, warn and logAlert at WARN; e and error at ERROR.
 * The one-argument forms use the default tag. The debug flag is read on every call, so a change
 * takes effect on the next line logged.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log: every level writes to android.util.Log under the given tag while debug output is
 * on (MainApp turns it off at start); errors are always written.
 */
public final class LogUtils {
    /**
     * Used by the one-argument forms and in place of a null tag.
     */
    private static final String DEFAULT_TAG = "LogUtils";
    /**
     * Volatile, so a setDebug from one thread is seen by callers on any other thread. It starts as
     * true, so anything logged before it is switched off is written.
     */
    private static volatile boolean debug = true;

    private LogUtils() {
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    private static void write(int priority, String tag, String msg) {
        // Android's priorities rise from VERBOSE 2 through DEBUG 3, INFO 4 and WARN 5 to ERROR 6.
        // With debug off, warn (5 < 6) returns here, while error (6) falls through and is written.
        if (!debug && priority < Log.ERROR) {
            return;
        }
        // String.valueOf turns a null message into the text "null", so Log.println always receives
        // a message.
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logDebug(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void log(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void logMessage(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void logMessage(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void print(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void print(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void printLog(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void printLog(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    /**
     * Writes the text exactly as given at DEBUG, without reformatting it.
     */
    public static void logJson(String msg) {
        write(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void logJson(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    /**
     * The INFO group, filtered by the debug flag like DEBUG.
     */
    public static void i(String msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(String msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void logInfo(String msg) {
        write(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void logInfo(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void v(String msg) {
        write(Log.VERBOSE, DEFAULT_TAG, msg);
    }

    public static void v(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void verbose(String msg) {
        write(Log.VERBOSE, DEFAULT_TAG, msg);
    }

    public static void verbose(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    /**
     * Trace logs at VERBOSE, the lowest priority, and is dropped whenever debug is off.
     */
    public static void trace(String msg) {
        write(Log.VERBOSE, DEFAULT_TAG, msg);
    }

    public static void trace(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void w(String msg) {
        write(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void w(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void warn(String msg) {
        write(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    /**
     * Despite its name, logAlert writes at WARN, so debug off suppresses it.
     */
    public static void logAlert(String msg) {
        write(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void logAlert(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    /**
     * Only these ERROR methods are written regardless of the debug flag.
     */
    public static void e(String msg) {
        write(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(String msg) {
        write(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }
}
