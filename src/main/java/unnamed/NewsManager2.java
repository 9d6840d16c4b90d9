/*
 * Process-wide access point for the news feature, which lives behind a NewsServerDelegate found
 * through ARouter. getDelegate looks the service up on first use and caches it. Every public
 * method asks getDelegate first and returns null or does nothing when no implementation is
 * available, so callers must handle a null layout or view.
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

public class NewsManager2 {
    /**
     * volatile lets getInstance's double-checked locking publish a fully built object to other
     * threads.
     */
    public static volatile NewsManager2 instance;
    public NewsServerDelegate delegate;

    public static NewsManager2 getInstance() {
        if (instance == null) {
            synchronized (NewsManager2.class) {
                if (instance == null) {
                    instance = new NewsManager2();
                }
            }
        }
        return instance;
    }

    /**
     * 根据标签获取ChildRecyclerView，不是ChildRecyclerView时返回null
     **/
    public ChildRecyclerView getChildRecyclerView(String tag) {
        if (getDelegate() == null) {
            return null;
        }
        RecyclerView recyclerView = getDelegate().getRecyclerView(tag);
        if (recyclerView != null && recyclerView instanceof ChildRecyclerView) {
            return (ChildRecyclerView) recyclerView;
        }
        return null;
    }

    /**
     * 在Fragment中创建资讯布局
     *
     * @param fragment
     * @param tabName       tab name
     * @param tabId         tab id
     * @param pageChannelId 页面标识Id
     * @param isBottom
     **/
    public FrameLayout createNewsContainer(androidx.fragment.app.Fragment fragment, String tabName,
                                           int tabId, String pageChannelId, boolean isBottom) {
        if (getDelegate() == null) {
            return null;
        }
        return getDelegate().createNewsViewInFragment(fragment, tabName, tabId, pageChannelId, isBottom);
    }

    public NewsServerDelegate getDelegate() {
        // Only a non-null result is kept, so while the lookup returns null, each call repeats the
        // ARouter navigation until an implementation is found.
        if (delegate == null) {
            delegate = ARouter.getInstance().navigation(NewsServerDelegate.class);
        }
        return delegate;
    }

    public FrameLayout createNewsView(Context context,
                                      String channel,
                                      String pageChannelId,
                                      String tabName,
                                      String tabId,
                                      String extra,
                                      Lifecycle lifecycle,
                                      OnDataLoadListener listener) {
        if (getDelegate() == null) {
            return null;
        }
        return getDelegate().createNewsViewWithListener(context,channel,pageChannelId,tabName,tabId,extra,lifecycle,listener);
    }

    /**
     * Passes the callback for the given tag to the delegate's bindNewsAdapter; without a delegate
     * the callback is dropped with no error.
     */
    public void bindListener(String tag, NewsCallback callback) {
        if (getDelegate() == null) {
            return;
        }
        getDelegate().bindNewsAdapter(tag, callback);
    }
}
