/*
 * Keeps two string-keyed registries of created views: newsViews holds single lists by their news
 * flag, and channelViews holds tab pages by channel id. currentChannelView is the tab page created
 * most recently. Each view is entered on creation and removed when its lifecycle reports
 * ON_DESTROY, but only if the map still holds that same instance, so a newer view under the same
 * key survives. Keyed methods look their view up and do nothing when it is absent; keyless ones
 * such as setTabIndex and getChannelTitle act on currentChannelView.
 */
package com.module.news.service;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_res.entity.CommItemBean;
import com.component.statistic.HomePageStatisticUtil;
import com.module.news.NewsDefaultFrameLayout;
import com.module.news.bean.InfoItemBean;
import com.module.news.bean.NewsJumpParamsBean;
import com.module.news.mvp.ui.NewsInfosFrameLayout;
import com.module.news.mvp.ui.fragment.HotNewsFragment;
import com.service.snews.NewsRoute;
import com.service.snews.NewsServerDelegate;
import com.service.snews.listener.OnDataLoadListener;
import com.service.snews.listener.OnScrollCallbackListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.NewsCallback;
import unnamed.NewsStatusUtil;
import unnamed.PreferenceHelper;
import unnamed.WebPageRouter;

/**
 * The news service, found through ARouter: it makes the news views of the other pages (a single
 * list by its news flag, or the channel tabs of a page) and the hot news tab, and acts on them by
 * their key.
 */
@Route(path = NewsRoute.News_SERVER_PATH)
public class NewsServerDelegateImpl implements NewsServerDelegate {
    /**
     * Single lists by columnId. A list created without a lifecycle is never removed and stays here
     * until another list takes its key.
     */
    public final Map<String, NewsInfosFrameLayout> newsViews = new HashMap<>();
    public final Map<String, NewsDefaultFrameLayout> channelViews = new HashMap<>();
    /**
     * The last view passed to keep. When it is destroyed this becomes null and does not fall back
     * to an earlier page.
     */
    public NewsDefaultFrameLayout currentChannelView;

    @Override
    public void init(Context context) {
    }

    @Override
    public String getCurrentChannel() {
        return NewsStatusUtil.getStatisticTitle();
    }

    @Override
    public String getChannelId() {
        if (currentChannelView == null || currentChannelView.channels == null || currentChannelView.viewPager == null) {
            // An empty id when no tab page exists yet or its channels or pager are not set.
            return "";
        }
        int index = currentChannelView.viewPager.getCurrentItem();
        // A pager index past the channel list gives "": with 2 channels and current item 2, 2 < 2
        // fails.
        return index < currentChannelView.channels.size() ? currentChannelView.channels.get(index).getChannelId() : "";
    }

    @Override
    public FrameLayout createNewsViewWithListener(Context context, String title, String channelId, String cityInfo,
                                                  String columnId, String pageSource, Lifecycle lifecycle, OnDataLoadListener listener) {
        // The cast holds because createNewsView always builds a NewsInfosFrameLayout.
        NewsInfosFrameLayout view = (NewsInfosFrameLayout) createNewsView(context, title, channelId, cityInfo, columnId, pageSource, lifecycle);
        view.setOnDataLoadListener(listener);
        return view;
    }

    /** A single news list; columnId is its news flag, the key it is later acted on by. */
    @Override
    public FrameLayout createNewsView(Context context, String title, String channelId, String cityInfo,
                                      String columnId, String pageSource, Lifecycle lifecycle) {
        NewsJumpParamsBean params = new NewsJumpParamsBean();
        params.channelName = title;
        params.channelID = channelId;
        params.currentNewsFlag = columnId;
        params.source = pageSource;
        params.mLifecycle = lifecycle;
        NewsInfosFrameLayout view = new NewsInfosFrameLayout(context, params);
        // A second list with the same columnId replaces the first in the map; the first then
        // cannot be reached by key.
        newsViews.put(columnId, view);
        if (lifecycle != null) {
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                // The identity check keeps a newer list registered under this key when an older
                // one is destroyed.
                if (event == Lifecycle.Event.ON_DESTROY && newsViews.get(columnId) == view) {
                    newsViews.remove(columnId);
                }
            });
        }
        return view;
    }

    @Override
    public void openNewsDetail(String channelId, int position, String columnId) {
        NewsInfosFrameLayout view = newsViews.get(columnId);
        if (view == null || view.adapter == null) {
            return;
        }
        List<CommItemBean> rows = view.adapter.getmList();
        // The position must fall within the adapter's rows and name a news row; ad or other row
        // types are ignored.
        if (position >= 0 && position < rows.size() && rows.get(position) instanceof InfoItemBean) {
            InfoItemBean item = (InfoItemBean) rows.get(position);
            WebPageRouter.openWebPage(item.getUrl(), item.getTitle());
        }
    }

    @Override
    public RecyclerView getRecyclerView(String currentChannelId) {
        // Single lists are searched first, so a key present in both maps resolves to the list's
        // RecyclerView.
        NewsInfosFrameLayout view = newsViews.get(currentChannelId);
        if (view != null) {
            return view.getRecyclerView();
        }
        NewsDefaultFrameLayout channels = channelViews.get(currentChannelId);
        // Returns null when neither map holds the key.
        return channels == null ? null : channels.getCurrentChildRecyclerView();
    }

    @Override
    public void reportNewsEvent(String currentTabChannelId, String newsId, String title) {
        // Only the title is passed to the statistics call.
        HomePageStatisticUtil.infoClick(title);
    }

    @Override
    public Fragment getNewsFragment() {
        // Each call builds a new fragment.
        return HotNewsFragment.newInstance();
    }

    /** The channel tabs of a page; channelId is their key, title the page's id. */
    @Override
    public FrameLayout createNewsViewInFragment(Fragment fragment, String channelId, int layoutId, String title, boolean hasMargin) {
        return keep(channelId, new NewsDefaultFrameLayout(fragment, title, layoutId, hasMargin));
    }

    @Override
    public FrameLayout createNewsViewInActivity(FragmentActivity activity, String channelId, int layoutId, String title, boolean hasMargin) {
        return keep(channelId, new NewsDefaultFrameLayout(activity, title, layoutId, hasMargin));
    }

    public NewsDefaultFrameLayout keep(String channelId, NewsDefaultFrameLayout view) {
        channelViews.put(channelId, view);
        currentChannelView = view;
        // Uses the fragment's lifecycle when the view was built in a fragment, and the activity's
        // otherwise.
        Lifecycle lifecycle = view.fragment != null ? view.fragment.getLifecycle() : view.activity.getLifecycle();
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            // Both checks run on the same ON_DESTROY, so one destroyed page leaves both the map
            // and the current slot, each only if it still holds this view.
            if (event == Lifecycle.Event.ON_DESTROY && channelViews.get(channelId) == view) {
                channelViews.remove(channelId);
            }
            if (event == Lifecycle.Event.ON_DESTROY && currentChannelView == view) {
                currentChannelView = null;
            }
        });
        return view;
    }

    @Override
    public void addScrollListener(String channelId, OnScrollCallbackListener onScrollCallbackListener) {
        NewsDefaultFrameLayout view = channelViews.get(channelId);
        if (view != null) {
            view.setScrollCallback(onScrollCallbackListener);
        }
    }

    @Override
    public void setTabIndex(int index) {
        if (currentChannelView != null && currentChannelView.viewPager != null) {
            currentChannelView.viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void setChannelVisible(String channelId, boolean visible) {
        NewsDefaultFrameLayout view = channelViews.get(channelId);
        if (view != null) {
            view.setTabTypeAndVisible(channelId, visible);
        }
    }

    @Override
    public void refreshChannel(String channelId) {
        NewsInfosFrameLayout view = newsViews.get(channelId);
        if (view != null) {
            view.reloadNews();
        }
    }

    /** The feed service is asked for the news of this city from now on. */
    @Override
    public void setLocation(String currentTabChannelId, String cityAddress) {
        // A single preference key shared by all lists: the tab id is not part of it, so the last
        // city set applies everywhere.
        PreferenceHelper.getInstance().putString("ydinfo_city", cityAddress);
    }

    @Override
    public void setRefreshing(String channelId, boolean isRefreshing) {
        // false does nothing. true reloads only a single list, since refreshChannel looks only in
        // newsViews.
        if (isRefreshing) {
            refreshChannel(channelId);
        }
    }

    @Override
    public String getChannelTitle(Context context, int position) {
        if (currentChannelView == null || currentChannelView.pagerAdapter == null) {
            return "";
        }
        // String.valueOf turns a null page title into the text "null".
        return String.valueOf(currentChannelView.pagerAdapter.getPageTitle(position));
    }

    @Override
    public void bindNewsAdapter(String currentTabChannelId, NewsCallback callback) {
        NewsInfosFrameLayout view = newsViews.get(currentTabChannelId);
        if (view != null) {
            view.setSingleNewsRequestListener(callback);
        }
    }
}
