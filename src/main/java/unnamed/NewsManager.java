package unnamed;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.comm.widget.recyclerview.ChildRecyclerView;
import com.service.snews.listener.OnScrollCallbackListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The weather pages' side of the news service (NewsManager2, found through ARouter): the feed
 * laid into a card, its list and scroll events, whether it shows, and the flags the pages keep
 * about it (background kind per news type, named switches).
 */
public class NewsManager extends NewsManager2 {
    public static volatile NewsManager manager;
    private final Map<String, Boolean> simpleBackgrounds = new HashMap<>();
    private final Map<String, Boolean> flags = new HashMap<>();

    public static NewsManager getInstance() {
        if (manager == null) {
            synchronized (NewsManager.class) {
                if (manager == null) {
                    manager = new NewsManager();
                }
            }
        }
        return manager;
    }

    public ChildRecyclerView getRecyclerView(String newsType) {
        return getChildRecyclerView(newsType);
    }

    public FrameLayout createLayout(Fragment fragment, String tabName, int tabId, String pageChannelId, boolean isBottom) {
        return createNewsContainer(fragment, tabName, tabId, pageChannelId, isBottom);
    }

    public void addScrollCallbackListener(String newsType, OnScrollCallbackListener listener) {
        if (getDelegate() != null) {
            getDelegate().addScrollListener(newsType, listener);
        }
    }

    public void setNewsVisible(boolean visible, String newsType) {
        if (getDelegate() != null) {
            getDelegate().setChannelVisible(newsType, visible);
        }
    }

    public void setBackground(String newsType, boolean isSimpleBg) {
        simpleBackgrounds.put(newsType, isSimpleBg);
    }

    public void setBoolean(String key, boolean value) {
        flags.put(key, value);
    }
}
