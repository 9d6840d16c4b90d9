/*
 * Sends every static logging call to one shared Logger2. It starts as a DefaultLogger, and
 * setLogger swaps it so later calls go to the new logger.
 */
package unnamed;

/**
 * <p>
 *  全局持有一个logger实例
 * </p>
 */

public class AppLogger {
    public static Logger2 logger = new DefaultLogger();

    public static void debug(String message) {
        logger.debug(message);
    }

    public static void debug(String message, Throwable e) {
        logger.debug(message, e);
    }

    public static void info(String message) {
        logger.info(message);
    }

    public static void warn(String message, Throwable e) {
        logger.warn(message, e);
    }

    public static void error(String message, Throwable e) {
        logger.error(message, e);
    }

    /**
     * A null argument makes every later logging call throw NullPointerException.
     */
    public static void setLogger(Logger2 _logger) {
        logger = _logger;
    }
}
