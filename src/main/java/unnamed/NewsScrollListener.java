package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told how a news list scrolls and refreshes: the offset of its first row against the header's
 * height, the refresh result, scroll state changes and the scrolled share.
 */
public interface NewsScrollListener {
    void onScroll(int offset, int total);

    void onRefresh(boolean success);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(float percent);
}
