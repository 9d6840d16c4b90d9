/*
 * Backs a video-feed RecyclerView with one mixed list. mList holds videos and ads in shown order,
 * while mVideoList keeps the videos alone. replace and addData fill both lists from the service's
 * videos; ads go only into mList, either inserted at the head or removed again by closeAd. Each
 * row's view type comes from the class of its item: videos get a player holder, and anything else
 * gets a bare FrameLayout that the ad's view is moved into at bind time.
 */
package com.module.news.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatec.module.weather.modules.forecast.adapter.holder.BaseVideoHolder;
import com.module.news.bean.InfoStreamAd;
import com.module.news.bean.WeatherVideoBean;
import com.module.news.holders.video.NewsInfoVideoPlayHolder;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a video feed: its videos, and the ads that were loaded into it.
 */
public class NewsInfoVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AD = 2;

    public final Activity activity;
    /**
     * Rows in display order; getItemViewType treats anything that is not a WeatherVideoBean as an
     * ad.
     */
    public final List<Object> mList = new ArrayList<>();
    /**
     * Videos only, so once an ad sits in front their positions differ from those in mList.
     */
    public final List<WeatherVideoBean> mVideoList = new ArrayList<>();

    public NewsInfoVideoAdapter(Activity activity) {
        this.activity = activity;
    }

    public void replace(List<WeatherVideoBean> videos) {
        mList.clear();
        mVideoList.clear();
        // addData calls notifyDataSetChanged, so the cleared lists are redrawn as well.
        addData(videos);
    }

    public void addData(List<WeatherVideoBean> videos) {
        // A null list adds nothing but still refreshes the view.
        if (videos != null) {
            mVideoList.addAll(videos);
            mList.addAll(videos);
        }
        notifyDataSetChanged();
    }

    public List<Object> getList() {
        return mList;
    }

    public List<WeatherVideoBean> getVideoDataList() {
        return mVideoList;
    }

    public void insertFirstPositionAd(InfoStreamAd ad) {
        mList.add(0, ad);
        notifyItemInserted(0);
    }

    public void closeAd(InfoStreamAd ad) {
        // Nothing is removed when the stored index is out of range or a video sits there, e.g.
        // index 3 in a list of 3 rows.
        if (ad.index >= 0 && ad.index < mList.size() && mList.get(ad.index) instanceof InfoStreamAd) {
            mList.remove(ad.index);
            notifyItemRemoved(ad.index);
        }
    }

    /** Stops the video that plays. */
    public void onDestroy() {
        // sCurVideoPlayHolder is a static field on BaseVideoHolder, so this tears down whichever
        // player is current.
        if (BaseVideoHolder.sCurVideoPlayHolder != null) {
            BaseVideoHolder.sCurVideoPlayHolder.onDestroyed();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position) instanceof WeatherVideoBean ? TYPE_VIDEO : TYPE_AD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO) {
            View view = LayoutInflater.from(activity).inflate(R.layout.news_item_video_player, parent, false);
            return new NewsInfoVideoPlayHolder(activity, view);
        }
        // Ad rows get a plain full-width slot, and the ad's own view is put into it in
        // onBindViewHolder.
        FrameLayout slot = new FrameLayout(activity);
        slot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(slot) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mList.get(position);
        if (holder instanceof NewsInfoVideoPlayHolder) {
            ((NewsInfoVideoPlayHolder) holder).bindData((WeatherVideoBean) item, position);
        } else {
            FrameLayout slot = (FrameLayout) holder.itemView;
            // Clears whatever ad a recycled slot showed before.
            slot.removeAllViews();
            View adView = ((InfoStreamAd) item).adView;
            if (adView != null) {
                // A View can have only one parent and addView throws if it already has one, so the
                // ad's view is first detached from any earlier slot.
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                slot.addView(adView);
            }
        }
    }
}
