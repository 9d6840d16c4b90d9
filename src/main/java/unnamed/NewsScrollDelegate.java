package unnamed;

/**
 * What a news scroll listener does with a request result by default: nothing.
 */
public class NewsScrollDelegate {
    public static void dispatchRequestResult(OnNewsScrollListener listener, int type, int result) {
    }
}
