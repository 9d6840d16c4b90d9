/*
 * Process-wide entry point to the news module. A lazily created singleton resolves
 * NewsServerDelegate through ARouter when first needed and forwards view creation, adapter binding
 * and RecyclerView lookup to it. Every forwarding method checks the delegate first and returns
 * null or does nothing when it cannot be resolved, so callers must handle a null view.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.service.snews.NewsServerDelegate;
import com.service.snews.listener.OnDataLoadListener;

public class NewsServiceHub {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile NewsServiceHub instance;
    public NewsServerDelegate newsDelegate;

    public static NewsServiceHub getInstance() {
        if (instance == null) {
            synchronized (NewsServiceHub.class) {
                if (instance == null) {
                    instance = new NewsServiceHub();
                }
            }
        }
        return instance;
    }

    public NewsServerDelegate getNewsDelegate() {
        // A null result from ARouter is not kept, so later calls try the lookup again. Once a
        // delegate is found, the same one is reused.
        if (newsDelegate == null) {
            newsDelegate = ARouter.getInstance().navigation(NewsServerDelegate.class);
        }
        return newsDelegate;
    }

    //根据tag来查找RecyclerView
    public ChildRecyclerView findChildRecyclerView(String shTag) {
        if (getNewsDelegate() == null)
            return null;
        // Returns null when the delegate has no view for the tag, or when that view is a plain
        // RecyclerView and not a ChildRecyclerView.
        RecyclerView recyclerView = getNewsDelegate().getRecyclerView(shTag);
        if (recyclerView instanceof ChildRecyclerView) {
            return (ChildRecyclerView) recyclerView;
        }
        return null;
    }

    public FrameLayout createNewsView(Context context, String channelId,
                                      String pagerNo,
                                      String pid, String shTag,
                                      String quicNewsSource,
                                      Lifecycle lifecycle,
                                      OnDataLoadListener onDataLoadListener) {
        if (getNewsDelegate() == null)
            return null;
        // Passes the arguments through unchanged. Here pagerNo is a String, while
        // createNewsContainer takes an int.
        return getNewsDelegate().createNewsViewWithListener(context, channelId, pagerNo, pid, shTag, quicNewsSource, lifecycle, onDataLoadListener);
    }

    public void registerNewsListener(String channelId, NewsCallback newsCallback) {
        if (getNewsDelegate() == null)
            return;
        // The callback is tied to the channel id, so it serves only that channel's adapter.
        getNewsDelegate().bindNewsAdapter(channelId, newsCallback);
    }

    public FrameLayout createNewsContainer(Fragment context,
                                                 String channelId,
                                                 int pagerNo,
                                                 String pid,
                                                 boolean showDivider
                                                 ) {
        if (getNewsDelegate() == null)
            return null;
        return getNewsDelegate().createNewsViewInFragment(context, channelId, pagerNo, pid, showDivider);
    }


}
