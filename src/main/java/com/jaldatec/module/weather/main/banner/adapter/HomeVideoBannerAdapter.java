/*
 * Feeds a RecyclerView banner that mixes video cover cards and ad cards, each backed by a
 * WeatherVideoEntityWrapper. getItemViewType reads the wrapper's type, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder either loads the cover with Glide or hands the ad data
 * and listener to an AdHolder. One VideoItemClickListener, set through setOnItemClickListener,
 * receives both video clicks and ad-close events. replaceData changes the list passed to the
 * constructor in place, so the caller and the adapter share that list.
 */
package com.jaldatec.module.weather.main.banner.adapter;

import android.app.Activity;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.main.banner.entity.WeatherVideoEntityWrapper;
import com.jaldatec.module.weather.main.banner.holder.AdHolder;
import com.jaldatec.module.weather.main.banner.holder.HomeVideoPlayHolder;
import com.jaldatec.module.weather.main.banner.holder.VideoImageHolder;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.pelvivel.jk.weabxzl.R;

import java.util.List;
import java.util.Map;

import unnamed.DensityUtils;
import unnamed.LogUtils;

public class HomeVideoBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<WeatherVideoEntityWrapper> dataList;
    public RequestOptions requestOptions;
    public Activity mActivity;
    public VideoItemClickListener mOnItemClickListener;

    public Map<Integer, HomeVideoPlayHolder> videoHolderMap = new ArrayMap<>();

    public HomeVideoPlayHolder videoPlayHolder;
    public AdHolder adHolder;

    public HomeVideoBannerAdapter(List<WeatherVideoEntityWrapper> dataList, Activity activity) {
        this.mActivity = activity;
        this.dataList = dataList;
        // Corners are 8 dp converted to pixels for this activity's density. The same color shows
        // while loading, for a null URL and when a load fails.
        this.requestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(activity, 8.0F)))
                .placeholder(R.color.ddColor)
                .fallback(R.color.ddColor).error(R.color.ddColor);

    }

    /**
     * Returns null instead of throwing when the list is null or the position is past the end;
     * negative positions are not checked.
     */
    public WeatherVideoEntityWrapper getData(int position) {
        if (dataList == null || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    @Override
    public int getItemViewType(int position) {
        WeatherVideoEntityWrapper data = getData(position);
        // A missing item maps to type 0, which is TYPE_VIDEO.
        return data == null ? 0 : data.getType();
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case WeatherVideoEntityWrapper.TYPE_VIDEO:
                return new VideoImageHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_banner_item_view, parent, false));

            case WeatherVideoEntityWrapper.TYPE_AD:
                // The field keeps only the most recently created ad holder and overwrites any
                // earlier one.
                adHolder = new AdHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_banner_item_view_ad, parent, false), mActivity);
                LogUtils.d("wwwwwwwwwwwwwwwwwwww", "create AdHolder:" + adHolder.toString());
                return adHolder;

            // Any unknown view type falls back to the video layout.
            default:
                return new VideoImageHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_banner_item_view, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull final RecyclerView.ViewHolder holder, int position) {
        LogUtils.d("SnowBanner", "===HomeVideoBannerAdapter===onBindViewHolder==" + position);
        if (dataList == null || position >= dataList.size()) {
            return;
        }
        final WeatherVideoEntityWrapper data = dataList.get(position);
        // Uses the view type the holder was created with, not the type stored in the data, to
        // choose the cast.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case WeatherVideoEntityWrapper.TYPE_VIDEO:
                VideoImageHolder videoHolder = (VideoImageHolder) holder;
                // The listener captures the data from this bind, so a recycled holder reports the
                // item it was last bound to.
                videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onVideoItemClick(data.videoBean);
                        }
                    }
                });
                // Loading with the application context means Glide does not tie this request to
                // the activity's lifecycle.
                Glide.with(MainApp.getContext()).load(data.videoBean.videoCover).apply(requestOptions).into(videoHolder.imageCover);
                break;
            // Every non-video type is treated as an ad. Binding only stores the listener and ad
            // data; the ad itself loads later, when AdHolder.setAdData is called.
            default:
                AdHolder adHolder = (AdHolder) holder;
                adHolder.setOnAdCloseListener(data.infoStreamAd, mOnItemClickListener);
                adHolder.setInfoStreamAd(data.infoStreamAd);
                break;
        }
    }

    /**
     * If either the argument or the backing list is null, nothing changes. Otherwise the contents
     * are swapped and the whole list is redrawn.
     */
    public void replaceData(List<WeatherVideoEntityWrapper> datas) {
        if ((datas != null) && (dataList != null)) {
            dataList.clear();
            dataList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(VideoItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * AdHolder also calls onAdClose when an ad fails to load, so implementations see errors and
     * closes the same way.
     */
    public interface VideoItemClickListener {
        void onVideoItemClick(WeatherVideoBean weatherVideoBean);

        void onAdClose();
    }

}
