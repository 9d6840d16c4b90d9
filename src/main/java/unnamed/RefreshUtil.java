package unnamed;

/**
 * What a news scroll listener does with a refresh result by default: nothing.
 */
public class RefreshUtil {
    public static void notifyRefresh(NewsScrollListener listener, boolean success) {
    }
}
