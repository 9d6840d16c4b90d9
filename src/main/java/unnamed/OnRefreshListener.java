package unnamed;

/**
 * Told when a refresh layout is pulled down far enough to refresh.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
