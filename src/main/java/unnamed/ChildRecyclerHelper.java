package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.widget.recyclerview.ChildRecyclerView;
import com.service.snews.NewsServerDelegate;

/**
 * The news lists that pages nest under their own list, through the news service: each is made
 * and found again by its tag. Without the news service there is none.
 */
public class ChildRecyclerHelper {
    private static final ChildRecyclerHelper INSTANCE = new ChildRecyclerHelper();

    public static ChildRecyclerHelper getInstance() {
        return INSTANCE;
    }

    private NewsServerDelegate service() {
        return NewsServiceHub.getInstance().getNewsDelegate();
    }

    /** The news list of the channel shown now, or null. */
    public ChildRecyclerView getCurrentChild() {
        NewsServerDelegate service = service();
        return service == null ? null : asChild(service.getRecyclerView(service.getCurrentChannel()));
    }

    public ChildRecyclerView getChildRecyclerView(String tag) {
        NewsServerDelegate service = service();
        return service == null ? null : asChild(service.getRecyclerView(tag));
    }

    /**
     * A new container holding the news list that the service's createNewsView makes with the same
     * arguments; empty without the news service.
     */
    public FrameLayout createLayout(Context context, String title, String channelId, String cityInfo,
                                    String columnId, String pageSource, Lifecycle lifecycle) {
        FrameLayout container = new FrameLayout(context);
        NewsServerDelegate service = service();
        FrameLayout news = service == null ? null : service.createNewsView(context, title, channelId, cityInfo, columnId, pageSource, lifecycle);
        if (news != null) {
            container.addView(news);
        }
        return container;
    }

    /** callback hears whether the list under tag loaded. */
    public void addNewsCallback(String tag, NewsCallback callback) {
        NewsServerDelegate service = service();
        if (service != null) {
            service.bindNewsAdapter(tag, callback);
        }
    }

    private static ChildRecyclerView asChild(RecyclerView view) {
        return view instanceof ChildRecyclerView ? (ChildRecyclerView) view : null;
    }
}
