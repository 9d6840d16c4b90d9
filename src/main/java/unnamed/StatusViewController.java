package unnamed;

import android.content.Context;

import com.quatatec.statusview.StatusView;

/**
 * The no-network state of a page's StatusView: a tap on its empty or error view asks the page to
 * load again.
 */
public class StatusViewController {
    private final StatusView statusView;

    public StatusViewController(Context context, StatusView statusView) {
        this.statusView = statusView;
    }

    public void setRetryListener(RetryListener listener) {
        if (statusView == null) {
            return;
        }
        statusView.config(new com.quatatec.statusview.StatusViewBuilder.Builder()
                .setOnEmptyRetryClickListener(v -> {
                    if (listener != null) listener.retry();
                })
                .setOnErrorRetryClickListener(v -> {
                    if (listener != null) listener.retry();
                })
                .build());
    }
}
