package unnamed;

/**
 * The states a refresh layout passes through as it is pulled, released and refreshes; TwoLevel
 * is the opened second floor above the header.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, ReleaseToTwoLevel, Refreshing, RefreshFinish, TwoLevel, Loading
}
