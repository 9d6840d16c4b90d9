package unnamed;

import android.content.Context;
import android.view.View;

import com.comm.widget.empty.JkStatusView;

import java.util.Collection;

/**
 * Shows a page's {@link JkStatusView} in one state: loading, empty or error, or hides it when the
 * data is there. The page's callers name the same calls in several ways; each name below is one of
 * the few calls: bind the retry listener, show or hide a state, or show the data or the empty state.
 */
public class StatusViewHelper {
    private static final StatusViewHelper INSTANCE = new StatusViewHelper();

    public static StatusViewHelper getInstance() {
        return INSTANCE;
    }

    /** A tap on the empty state retries as empty, a tap on an error as error. */
    public StatusViewHelper bind(Context context, JkStatusView view, StatusRetryListener listener) {
        if (view != null) {
            view.setConfig(new DialogConfig.DialogConfigBuilder()
                    .setOkClickListener(v -> {
                        if (listener != null) listener.emptyRetryClick();
                    })
                    .setCancelClickListener(v -> {
                        if (listener != null) listener.errorRetryClick();
                    })
                    .build());
        }
        return this;
    }

    public StatusViewHelper init(Context context, JkStatusView view, StatusRetryListener listener) {
        return bind(context, view, listener);
    }

    public StatusViewHelper initStatusView(Context context, JkStatusView view, StatusRetryListener listener) {
        return bind(context, view, listener);
    }

    public StatusViewHelper bindStatusView(Context context, JkStatusView view, StatusRetryListener listener) {
        return bind(context, view, listener);
    }

    public StatusViewHelper setRetryListener(Context context, JkStatusView view, StatusRetryListener listener) {
        return bind(context, view, listener);
    }

    public StatusViewHelper bindRetryListener(Context context, JkStatusView view, StatusRetryListener listener) {
        return bind(context, view, listener);
    }

    /** Shows the spinner, or hides the view. */
    public StatusViewHelper showLoading(boolean show, JkStatusView view) {
        if (view != null) {
            if (show) view.showLoadingView();
            else view.setVisibility(View.GONE);
        }
        return this;
    }

    public StatusViewHelper setLoading(boolean show, JkStatusView view) {
        return showLoading(show, view);
    }

    public StatusViewHelper setLoadingState(boolean show, JkStatusView view) {
        return showLoading(show, view);
    }

    public StatusViewHelper showLoadingView(boolean show, JkStatusView view) {
        return showLoading(show, view);
    }

    /** Shows the empty state with its retry, or hides the view. */
    public StatusViewHelper showEmpty(boolean show, JkStatusView view) {
        if (view != null) {
            if (show) view.showEmptyView(true);
            else view.setVisibility(View.GONE);
        }
        return this;
    }

    public StatusViewHelper showEmptyView(boolean show, JkStatusView view) {
        return showEmpty(show, view);
    }

    public StatusViewHelper setEmptyState(boolean show, JkStatusView view) {
        return showEmpty(show, view);
    }

    public StatusViewHelper setNoData(boolean show, JkStatusView view) {
        return showEmpty(show, view);
    }

    /** Shows the network error with its retry, or hides the view. */
    public StatusViewHelper showError(boolean show, JkStatusView view) {
        if (view != null) {
            if (show) view.showNetErrorView(true);
            else view.setVisibility(View.GONE);
        }
        return this;
    }

    public StatusViewHelper showErrorView(boolean show, JkStatusView view) {
        return showError(show, view);
    }

    /** Hides the view when there is data (a non-empty collection), else shows the empty state. */
    public StatusViewHelper showData(Object data, JkStatusView view) {
        boolean empty = data == null || (data instanceof Collection && ((Collection<?>) data).isEmpty());
        return showEmpty(empty, view);
    }

    public StatusViewHelper showByData(Object data, JkStatusView view) {
        return showData(data, view);
    }

    public StatusViewHelper showDataOrEmpty(Object data, JkStatusView view) {
        return showData(data, view);
    }

    public StatusViewHelper checkEmpty(Object data, JkStatusView view) {
        return showData(data, view);
    }

    public StatusViewHelper checkListData(Object data, JkStatusView view) {
        return showData(data, view);
    }
}
