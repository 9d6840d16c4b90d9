/*
 * Turns a download command number into its name.
 */
package unnamed;

/**
 * Names the commands a RequestInfo carries to the downloader.
 */
public class DictateFormatter {
    public static final int ADD = 1;
    public static final int PAUSE = 2;
    public static final int CANCEL = 3;

    public static String format(int dictate) {
        switch (dictate) {
            case ADD:
                return "ADD";
            case PAUSE:
                return "PAUSE";
            case CANCEL:
                return "CANCEL";
            default:
                // Any other number keeps its value in the text, so 7 gives "UNKNOWN(7)".
                return "UNKNOWN(" + dictate + ")";
        }
    }
}
