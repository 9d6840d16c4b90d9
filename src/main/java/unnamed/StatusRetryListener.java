package unnamed;

/**
 * What a status view's retry does: a tap on its empty state or on its error state.
 */
public interface StatusRetryListener {
    void emptyRetryClick();

    void errorRetryClick();
}
