package unnamed;

import androidx.annotation.NonNull;

/**
 * Told when a refresh layout is pulled up far enough to load more.
 */
public interface LoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
