/*
 * Contract for embedding a news feed, split into channels named by channel id, into the host app.
 * A caller first builds a feed container. It can do so from raw arguments plus a Lifecycle,
 * optionally with an OnDataLoadListener, or inside a Fragment or FragmentActivity with a layout
 * id. Later calls then address a channel by id to set visibility, refresh, pull-to-refresh state,
 * location, scroll listeners and adapter binding. As an ARouter provider, the implementation is
 * obtained through ARouter.
 */
package com.service.snews;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.service.snews.listener.OnDataLoadListener;
import com.service.snews.listener.OnScrollCallbackListener;

import unnamed.NewsCallback;

public interface NewsServerDelegate extends IProvider {

    String getCurrentChannel();

    String getChannelId();

    /**
     * Takes the same arguments as createNewsView, plus a listener for data-load events.
     */
    FrameLayout createNewsViewWithListener(Context context, String title, String channelId, String cityInfo,
                                           String columnId, String pageSource, Lifecycle lifecycle, OnDataLoadListener listener);

    FrameLayout createNewsView(Context context, String title, String channelId, String cityInfo, String columnId, String pageSource, Lifecycle lifecycle);

    void openNewsDetail(String channelId, int position, String columnId);

    /**
     * Exposes the list view of the given channel so callers can work on it directly.
     */
    RecyclerView getRecyclerView(String currentChannelId);

    void reportNewsEvent(String currentTabChannelId, String newsId, String title);

    Fragment getNewsFragment();

    /**
     * The fragment and activity variants differ only in the host they take. Both return the
     * container the feed is placed in.
     */
    FrameLayout createNewsViewInFragment(Fragment fragment, String channelId, int layoutId, String title, boolean hasMargin);

    FrameLayout createNewsViewInActivity(FragmentActivity activity, String channelId, int layoutId, String title, boolean hasMargin);

    /**
     * 添加滚动监听
     */
    void addScrollListener(String channelId, OnScrollCallbackListener onScrollCallbackListener);

    /**
     * 设置tab位置
     *
     * @param index
     */
    void setTabIndex(int index);

    /**
     * 设置频道是否可见
     *
     * @param channelId
     */
    void setChannelVisible(String channelId, boolean visible);

    /**
     * 刷新频道
     *
     * @param channelId
     */
    void refreshChannel(String channelId);

    /**
     * 设置定位城市
     *
     * @param currentTabChannelId
     * @param cityAddress
     */
    void setLocation(String currentTabChannelId, String cityAddress);

    /**
     * 设置下拉刷新
     *
     * @param channelId
     * @param isRefreshing
     */
    void setRefreshing(String channelId, boolean isRefreshing);

    /**
     * 获取标题
     *
     * @param context
     * @param position
     */
    String getChannelTitle(Context context, int position);

    /**
     * bind adapter
     */
    void bindNewsAdapter(String currentTabChannelId, NewsCallback callback);
}
