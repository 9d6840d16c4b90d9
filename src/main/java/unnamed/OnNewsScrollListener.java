package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told how the news lists of a page scroll and refresh, and the result of a request.
 */
public interface OnNewsScrollListener {
    void onRefresh(boolean success);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(float percent);

    void onRequestResult(int type, int result);
}
