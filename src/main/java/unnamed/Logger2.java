package unnamed;

/**
 * Logger with levels. Only warn, debug and error can carry a throwable.
 */
public interface Logger2
{
    void info(String message );
    void warn( String message, Throwable throwable );
    void debug(String message );
    void debug(String message, Throwable throwable );
    void error( String message, Throwable throwable );

    /** A line under the tag in the Android log, for code that has no logger at hand. */
    static void log(String tag, String message) {
        android.util.Log.i(tag, message);
    }

}
