/*
 * Supplies ViewPager2 with one fragment per entry in channels, choosing the fragment kind from the
 * channel id and source. createFragment records each fragment it builds in fragments by position,
 * and getCurFragment and getChildRecyclerView read from there. replace moves those records to the
 * channels' new positions. Item ids are hashes of channel ids, so a channel keeps its id across a
 * reorder. The scroll listener and weatherHot are copied into a fragment only when it is created,
 * so they must be set before its page is built.
 */
package com.module.news.adapter;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.comm.widget.recyclerview.ChildRecyclerView;
import com.module.news.bean.ChannelListBean;
import com.module.news.bean.NewsJumpParamsBean;
import com.module.news.mvp.ui.fragment.BaiduNewsFragment;
import com.module.news.mvp.ui.fragment.CommonNewsFragment;
import com.module.news.mvp.ui.fragment.InFosVideoFragment;
import com.module.news.mvp.ui.fragment.InfosFragment;
import com.module.news.mvp.ui.fragment.YiDianNewsFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.NewsScrollListener;

/**
 * One page per news channel: the video channel (id "7") shows the video feed, every other channel
 * the list of the service its source names.
 */
public class NewsPagerAdapter extends FragmentStateAdapter {
    public static final String VIDEO_CHANNEL_ID = "7";

    public final List<ChannelListBean.ChannelsBean> channels = new ArrayList<>();
    /**
     * Fragments by page position, filled only when ViewPager2 calls createFragment; a page not yet
     * built has no entry.
     */
    public final SparseArray<Fragment> fragments = new SparseArray<>();
    public NewsScrollListener scrollListener;
    public String currentPageId;
    public boolean lastViewHolderNews;
    /**
     * Set by the hot-news subclass and passed into every fragment built afterwards.
     */
    public boolean weatherHot;

    public NewsPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public NewsPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void setOnNewsScrollListener(NewsScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setCurrentPageId(String pageId) {
        this.currentPageId = pageId;
    }

    public void lastViewHolderIsNews(boolean lastViewHolderNews) {
        this.lastViewHolderNews = lastViewHolderNews;
    }

    /**
     * Example: old channels [A, B] with fragments at 0 and 1 and a new list [B, C] gives B's
     * fragment key 0, while C has none until it is created.
     */
    public void replace(List<ChannelListBean.ChannelsBean> list) {
        SparseArray<Fragment> kept = new SparseArray<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < channels.size(); j++) {
                    if (fragments.get(j) != null
                            && TextUtils.equals(channels.get(j).getChannelId(), list.get(i).getChannelId())) {
                        kept.put(i, fragments.get(j));
                    }
                }
            }
        }
        // Both are cleared only after kept has been built from the old pairing of channels and
        // fragments.
        channels.clear();
        fragments.clear();
        if (list != null) {
            channels.addAll(list);
        }
        for (int k = 0; k < kept.size(); k++) {
            fragments.put(kept.keyAt(k), kept.valueAt(k));
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Derived from the channel id rather than the position; String.valueOf turns a null id
        // into the text "null" instead of throwing.
        return String.valueOf(channels.get(position).getChannelId()).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Tells FragmentStateAdapter whether a saved fragment's id still belongs to a current
        // channel; it compares against every channel's derived id.
        for (int i = 0; i < channels.size(); i++) {
            if (getItemId(i) == itemId) {
                return true;
            }
        }
        return false;
    }

    public CharSequence getPageTitle(int position) {
        // An out-of-range position gives an empty title instead of throwing.
        return position >= 0 && position < channels.size() ? channels.get(position).getChannel_name() : "";
    }

    public Fragment getCurFragment(int position) {
        return fragments.get(position);
    }

    /**
     * Returns null for a page not yet created or for a fragment of another kind.
     */
    public ChildRecyclerView getChildRecyclerView(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment instanceof InfosFragment) {
            return ((InfosFragment) fragment).getRecyclerView();
        } else if (fragment instanceof InFosVideoFragment) {
            return ((InFosVideoFragment) fragment).getRecyclerView();
        }
        return null;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ChannelListBean.ChannelsBean channel = channels.get(position);
        Fragment fragment;
        // Channel "7" gets the video feed whatever its source is.
        if (TextUtils.equals(channel.getChannelId(), VIDEO_CHANNEL_ID)) {
            InFosVideoFragment video = newVideoFragment(channel.getChannel_name());
            video.mNewsScrollListener = scrollListener;
            video.setIsWeatherHot(weatherHot);
            fragment = video;
        } else {
            NewsJumpParamsBean params = new NewsJumpParamsBean();
            params.channelName = channel.getChannel_name();
            params.channelID = channel.getChannelId();
            params.source = channel.getSource();
            params.isWeatherHot = weatherHot;
            InfosFragment list;
            // Other channels pick their list by source: "yidianzixun" and "baidu" get their own
            // fragments, and any other value, null included, gets the common list.
            if (TextUtils.equals(channel.getSource(), "yidianzixun")) {
                list = YiDianNewsFragment.newInstance(params);
            } else if (TextUtils.equals(channel.getSource(), "baidu")) {
                list = BaiduNewsFragment.newInstance(params);
            } else {
                list = CommonNewsFragment.newInstance(params);
            }
            list.setOnNewsScrollListener(scrollListener);
            fragment = list;
        }
        // Recorded so the getters can reach the page; building the same position again overwrites
        // the entry.
        fragments.put(position, fragment);
        return fragment;
    }

    /**
     * The hot-news adapter overrides this to supply its own video fragment; the channel name is
     * passed as the statistic type.
     */
    public InFosVideoFragment newVideoFragment(String statisticType) {
        return InFosVideoFragment.newInstance(statisticType);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
