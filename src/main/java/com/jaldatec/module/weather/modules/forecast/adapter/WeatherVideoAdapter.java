/*
 * RecyclerView adapter that shows a video list with ad slots mixed in. Incoming WeatherVideoBean
 * lists accumulate in mVideoList, and updateData rebuilds mList from it by inserting an
 * InfoStreamAdData after fixed video indices. Each ad is cached in mAdMap by video index, so a
 * rebuild reuses the same ad objects. getItemViewType maps each mList entry to empty, video or ad,
 * and onCreateViewHolder inflates the matching layout. Detaching a video holder pauses it and
 * clears the shared current-playing holder.
 */
package com.jaldatec.module.weather.modules.forecast.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatec.module.weather.modules.forecast.adapter.holder.BaseVideoHolder;
import com.jaldatec.module.weather.modules.forecast.adapter.holder.EmptyHolder;
import com.jaldatec.module.weather.modules.forecast.adapter.holder.WeatherVideoAdHolder;
import com.jaldatec.module.weather.modules.forecast.adapter.holder.WeatherVideoPlayHolder;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.InfoStreamAdData;

/**
 * 视频列表适配器
 */

public class WeatherVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "WeatherVideoAdapter";

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int EMPTY_ITEM_TYPE = 0;
    public static final int TOP_VIDEO_ITEM_TYPE = 1;
    public static final int AD_ITEM_TYPE = 2;


    public Activity context;


    /**
     * Mixed display list of WeatherVideoBean and InfoStreamAdData entries, rebuilt from mVideoList
     * by updateData.
     */
    public List<Object> mList = new ArrayList<>();
    public List<WeatherVideoBean> mVideoList = new ArrayList<>();

    /**
     * Ad objects keyed by the index of the video they follow.
     */
    public HashMap<Integer, InfoStreamAdData> mAdMap = new HashMap<>();

    /**
     * Holds only the most recently created holder, so onDestroy reaches at most that one.
     */
    public RecyclerView.ViewHolder viewHolder = null;

    public WeatherVideoAdapter(Activity context) {
        this.context = context;
    }

    /**
     * 刷新数据
     */
    public void replace(List<WeatherVideoBean> videoList) {
        mVideoList.clear();
        mAdMap.clear();
        updateData(videoList);
        this.notifyDataSetChanged();
    }

    /**
     * 插入数据
     */
    public void addData(List<WeatherVideoBean> videoList) {
        int oldSize = mList.size();

        updateData(videoList);

        int insertSize = mList.size() - oldSize;
        // The whole list is rebuilt from all accumulated videos, but the ad pattern depends only
        // on video index. Earlier entries therefore keep their positions, and the growth can be
        // reported as an insert at the old end.
        this.notifyItemRangeInserted(oldSize, insertSize);

    }


    public void updateData(List<WeatherVideoBean> videoList) {
        // Appends rather than replaces; replace clears mVideoList and mAdMap first.
        mVideoList.addAll(videoList);

        List<Object> tempList = new ArrayList<>();
        for (int i = 0, length = mVideoList.size(); i < length; i++) {
            WeatherVideoBean video = mVideoList.get(i);
            tempList.add(video);
            // Ads follow video indices 1, 4, 7, 10 and so on: i == 1 gives the first, and from 4
            // on, (i - 1) % 3 == 0 holds every third index. For 6 videos, mList is v0, v1, ad1,
            // v2, v3, v4, ad4, v5.
            if (i == 1 || (i >= 4 && (i - 1) % 3 == 0)) {
                // Reusing the cached ad for an index keeps whatever data was already loaded into
                // it across appends.
                InfoStreamAdData adData = mAdMap.get(i);
                if (adData == null) {
                    adData = new InfoStreamAdData(i, null);
                    mAdMap.put(i, adData);
                }
                tempList.add(adData);
            }
        }
        mList.clear();
        mList.addAll(tempList);
    }


    public List getList() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mList == null) {
            return EMPTY_ITEM_TYPE;
        }
        if (position > mList.size()) {
            return EMPTY_ITEM_TYPE;

        }
        Object object = mList.get(position);
        if (object == null) {
            return EMPTY_ITEM_TYPE;
        }
        if (object instanceof InfoStreamAdData) {
            // An ad whose id is "-1" is given the empty layout instead of the ad layout.
            if (TextUtils.equals("-1", ((InfoStreamAdData) object).getAdId())) {
                return EMPTY_ITEM_TYPE;
            } else {
                return AD_ITEM_TYPE;
            }
        }

        if (object instanceof WeatherVideoBean) {
            return TOP_VIDEO_ITEM_TYPE;
        }

        return EMPTY_ITEM_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mList == null) {
            return;
        }
        Object o = mList.get(position);
        // The holder's class, not the item, decides the cast, so the holder must match what
        // getItemViewType returned for this position; empty holders bind nothing.
        if (holder instanceof WeatherVideoPlayHolder) {
            WeatherVideoBean bean = (WeatherVideoBean) o;
            ((WeatherVideoPlayHolder) holder).bindData(bean, position);

        } else if (holder instanceof WeatherVideoAdHolder) {
            InfoStreamAdData adData = (InfoStreamAdData) o;
            ((WeatherVideoAdHolder) holder).setData(adData, position);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        View view;
        switch (itemType) {
            case EMPTY_ITEM_TYPE:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_weather_video_empty, viewGroup, false);
                viewHolder = new EmptyHolder(view);
                break;
            case TOP_VIDEO_ITEM_TYPE:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_weather_video_player, viewGroup, false);
                viewHolder = new WeatherVideoPlayHolder(context,view);
                break;
            case AD_ITEM_TYPE:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_weather_video_ads, viewGroup, false);
                viewHolder = new WeatherVideoAdHolder(context,view, this);
                break;
        }
        return viewHolder;
    }


    public void onDestroy() {
        if (viewHolder != null) {
            if (viewHolder instanceof WeatherVideoPlayHolder) {
                ((WeatherVideoPlayHolder) viewHolder).onDestroyed();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // 此时的holder可能是本holder也可能是广告holder,需要进行对应的类型判断
        if (holder instanceof BaseVideoHolder && !BaseVideoHolder.sIsDisable) {
            ((BaseVideoHolder) holder).onPauseAuto();
            // Clearing the static reference means the current-player slot no longer points at a
            // holder that has left the window.
            if (holder == BaseVideoHolder.sCurVideoPlayHolder) {
                BaseVideoHolder.sCurVideoPlayHolder = null;
            }
        }
    }


}
