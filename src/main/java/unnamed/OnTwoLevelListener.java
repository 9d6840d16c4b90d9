package unnamed;

/**
 * Told when the second floor above the header is about to open; true keeps it closed.
 */
public interface OnTwoLevelListener {
    boolean onTwoLevel(RefreshLayout refreshLayout);
}
