package unnamed;

/**
 * A news scroll listener of a whole page: it needs no row offsets, and hears request results.
 */
public interface OnNewsScrollListener extends NewsScrollListener {
    @Override
    default void onScroll(int offset, int total) {
    }

    void onRequestResult(int type, int result);
}
