/*
 * Shows a home-feed card holding a looping cover-flow carousel of weather videos, with one ad slot
 * mixed into the videos. bindData hides the content when there are no videos or the item is not
 * for China. Otherwise it sets the bottom padding and builds the carousel data on the first bind
 * or when the bean asks for a refresh. buildBannerData wraps the videos, puts the ad placeholder
 * among them, caps the list at five and hands it to the adapter. The shared list field is read by
 * the selection listener, the watch-more button and the ad-close handler. Autoplay follows window
 * attach and detach.
 */
package com.jaldatec.module.weather.main.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.holder.CommItemHolder;
import com.comm.widget.custom.CoverFlowLayoutManger;
import com.comm.widget.custom.RecyclerCoverFlow;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.main.banner.adapter.HomeVideoBannerAdapter;
import com.jaldatec.module.weather.main.banner.entity.WeatherVideoEntityWrapper;
import com.jaldatec.module.weather.main.banner.holder.AdHolder;
import com.jaldatec.module.weather.main.bean.item.WeatherVideoBannerItemBean;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AirQualityCallback;
import unnamed.DensityUtils;
import unnamed.DimenUtils;
import unnamed.InfoStreamAdData;
import unnamed.LogUtils;

public class HomeVideoBannerItemHolder extends CommItemHolder<WeatherVideoBannerItemBean> {

    public FrameLayout mRootView;
    public RecyclerCoverFlow recyclerCoverFlow;
    public TextView currentVideoNameTv;
    public FrameLayout buttonWatchMore;
    public LinearLayout vLayoutRoot;
    public FrameLayout flTextlineAd;
    /**
     * Video-only wrappers from the last build, without the ad placeholder; onAdClose restores the
     * carousel from this list.
     */
    public List<WeatherVideoEntityWrapper> totalVideoList;
    /**
     * Entries currently given to the adapter; after capping it can be a subList view over a larger
     * ArrayList.
     */
    public List<WeatherVideoEntityWrapper> list;
    public HomeVideoBannerAdapter bannerAdapter;
    /**
     * Makes the first full bind build the carousel even when the bean's refresh flag is false.
     */
    public boolean isFirstCreate = true;
    public AirQualityCallback mCallback;
    public RecyclerView.ViewHolder currentHolder;

    public HomeVideoBannerItemHolder(@NonNull View view) {
        super(view);
        mRootView = view.findViewById(R.id.layout_video_rootview);
        recyclerCoverFlow = view.findViewById(R.id.recyclerCoverFlow);
        vLayoutRoot = view.findViewById(R.id.linear_layout_video_content);
        flTextlineAd = view.findViewById(R.id.fl_textline_ad);
        currentVideoNameTv = view.findViewById(R.id.current_video_name_tv);
        buttonWatchMore = view.findViewById(R.id.layout_video_watch_more);
        // A fixed 260dp item size; the spacing ratio below is measured against it.
        int imgHeight = DensityUtils.dp2px(mContext, 260);
        // Screen width left after the 40dp side space and one item; half of it, plus 1.5dp,
        // becomes the gap next to the centre item.
        int leftOver = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 40) - imgHeight;
        float space = (leftOver / 2) + DensityUtils.dp2px(mContext, 1.5f);
        // For example, a 1080px screen at density 3 gives 1080 - 120 - 780 = 180, so space is
        // about 90 + 4.5 and the ratio is about 0.12.
        float ratio = space * 1.0f / imgHeight;
        recyclerCoverFlow.setLoop();
        recyclerCoverFlow.setAlphaItem(true);
        recyclerCoverFlow.setIntervalRatio(ratio);
        recyclerCoverFlow.setZoomRatio(1.2f);
        // Auto-scrolls every 5000 ms while the banner is started.
        recyclerCoverFlow.setAutoCarouselInterval(5000);
        recyclerCoverFlow.setAutomaticCarousel(true);
        list = new ArrayList<>();
        // The adapter starts with an empty list, and the holder's context must be an Activity for
        // this cast to work.
        bannerAdapter = new HomeVideoBannerAdapter(list, (Activity) mContext);
        bannerAdapter.setOnItemClickListener(new HomeVideoBannerAdapter.VideoItemClickListener() {

            @Override
            public void onVideoItemClick(WeatherVideoBean weatherVideoBean) {
                // Clicks are counted and forwarded only after setFragmentCallback has supplied a
                // callback.
                if (mCallback != null) {
                    NPStatisticHelper.weatherVideoClick();
                    mCallback.onVideoClick(weatherVideoBean, true);
                }
            }

            @Override
            public void onAdClose() {
                //恢复显示视频
                list = totalVideoList;
                // After the ad closes, the carousel shows the video-only list capped to its first
                // five; for example, six videos become v0 to v4.
                if (list.size() >= 5) {
                    list = list.subList(0, 5);
                }
                // The data swap is delayed by 500 ms instead of being done inside the adapter's
                // close callback.
                recyclerCoverFlow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bannerAdapter.replaceData(list);
                    }
                }, 500);
            }
        });
        recyclerCoverFlow.setAdapter(bannerAdapter);
        recyclerCoverFlow.setOnItemSelectedListener(new CoverFlowLayoutManger.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                LogUtils.d("SnowBanner", "========onItemSelected=============position=====" + position);
                // Skips positions that fall outside the current list, for example a stale position
                // after the list has been replaced.
                if (list != null && position < list.size()) {
                    String name = "";
                    WeatherVideoEntityWrapper entity = list.get(position);
                    // 1: 广告, 0: 视频
                    if (entity.getType() == 1) {
                        // Type 1 entries are ads and take their caption from the ad title; type 0
                        // entries take the video subtitle.
                        name = entity.infoStreamAd.getTitle();
                    } else if (entity.getType() == 0) {
                        WeatherVideoBean weatherVideoBean = entity.videoBean;
                        if (weatherVideoBean != null) {
                            name = weatherVideoBean.subTitle;
                        }
                    }
                    if (!TextUtils.isEmpty(name)) {
                        currentVideoNameTv.setVisibility(View.VISIBLE);
                        currentVideoNameTv.setText(name);
                    } else {
                        // INVISIBLE keeps the caption's space, so the carousel does not shift when
                        // a caption is missing.
                        currentVideoNameTv.setVisibility(View.INVISIBLE);
                    }

                }
            }

            @Override
            public void onItemViewSelected(View itemView, boolean selected) {
                // An AdHolder is told whether it is the selected item each time selection changes.
                currentHolder = recyclerCoverFlow.findContainingViewHolder(itemView);
                LogUtils.d("qqqqqqqqqqqqqqqqqqqq", "currentHolder:" + currentHolder);
                if (currentHolder instanceof AdHolder) {
                    ((AdHolder) currentHolder).setAdData(selected);
                }
            }
        });

        buttonWatchMore.setOnClickListener(view1 -> {
            // In lists built here, index 0 is always a video, because the ad goes at index 2 or at
            // the end.
            if (mCallback != null && list.size() > 0) {
                WeatherVideoEntityWrapper entity = list.get(0);
                mCallback.onVideoClick(entity.videoBean, true);
            }
        });
    }

    public void startBanner() {
        if (recyclerCoverFlow != null) {
            recyclerCoverFlow.startBanner();
        }
    }

    public void stopBanner() {
        if (recyclerCoverFlow != null) {
            recyclerCoverFlow.stopBanner();
        }
    }

    @Override
    public void bindData(WeatherVideoBannerItemBean itemData, List<Object> dataList) {
        super.bindData(itemData, dataList);
        if (itemData == null) return;
        if (dataList == null || dataList.isEmpty()) {
            List<WeatherVideoBean> entities = itemData.getWeatherVideoLists();
            // With no videos, or outside China, the content is hidden and only 12dp of bottom
            // padding remains.
            if (entities == null || entities.size() == 0 || !itemData.isChina()) {
                vLayoutRoot.setVisibility(View.GONE);
                int resId = DensityUtils.dip2px(mContext, 12);
                setLayoutParams(mRootView, resId);
                return;
            }
            NPStatisticHelper.weatherVideoShow();
            // The bottom padding is 10dp, or 60dp when the home news switch is off.
            int result = DensityUtils.dip2px(mContext, 10);
            vLayoutRoot.setVisibility(View.VISIBLE);
            boolean isShowNews = AppConfigMgr.getSwitchNewsHome();
            if (!isShowNews) {
                result += DensityUtils.dp2px(mContext, 50);
            }
            setLayoutParams(mRootView, result);
            // The carousel is rebuilt only on the first bind or on a refresh, and the refresh flag
            // is then cleared, so later binds keep the current adapter data.
            if (isFirstCreate || itemData.refresh) {
                buildBannerData(entities);
                itemData.refresh = false;
            }
            isFirstCreate = false;

        }
    }

    public void setFragmentCallback(AirQualityCallback callback) {
        mCallback = callback;
    }

    private void buildBannerData(@NonNull List<WeatherVideoBean> result) {
        int maxCount = result.size();
        //转换为WeatherVideoEntityWrapper并且只取5个视频
        list = new ArrayList<>();
        totalVideoList = new ArrayList<>();
        for (int i = 0; i < maxCount; i++) {
            WeatherVideoBean weatherVideoBean = result.get(i);
            // Type 0 marks a video entry; type 1 below marks the ad entry, which holds an empty
            // InfoStreamAdData.
            WeatherVideoEntityWrapper entity = new WeatherVideoEntityWrapper(0);
            entity.videoBean = weatherVideoBean;
            list.add(entity);
        }
        totalVideoList.addAll(list);
        WeatherVideoEntityWrapper mockWrapper = new WeatherVideoEntityWrapper(1);
        mockWrapper.infoStreamAd = new InfoStreamAdData(0, null);
        // For example, two videos give [v0, v1, ad]; four videos give [v0, v1, ad, v2, v3]; six
        // videos give seven entries, which are then cut to those same first five.
        if (maxCount <= 2) {
            list.add(mockWrapper);
        } else {
            list.add(2, mockWrapper);
        }

        if (list.size() >= 5) {
            list = list.subList(0, 5);
        }
        // Sets the initial caption from the first video, because the selection listener has not
        // fired yet.
        if (list.size() > 0) {
            WeatherVideoBean weatherVideoBean = list.get(0).videoBean;
            if (weatherVideoBean != null) {
                if (!TextUtils.isEmpty(weatherVideoBean.subTitle)) {
                    currentVideoNameTv.setVisibility(View.VISIBLE);
                    currentVideoNameTv.setText(weatherVideoBean.subTitle);
                }
            }
        }
        bannerAdapter.replaceData(list);
        // Waits 500 ms so the layout has created its holders, then tells every AdHolder found at a
        // layout position to show its ad.
        MainApp.postDelay(() -> {
            for (int i = 0; i < list.size(); i++) {
                RecyclerView.ViewHolder viewHolder = recyclerCoverFlow.findViewHolderForLayoutPosition(i);
                if (viewHolder instanceof AdHolder) {
                    AdHolder adHolder = (AdHolder) viewHolder;
                    LogUtils.d("qqqqqqqqqqqqqqqqqqqq", "AdHolder SHOW1:" + adHolder.toString());
                    adHolder.setAdData(true);
                }
            }
        }, 500L);

    }

    private void loadVideoAd() {
    }

    /**
     * Builds full-width, wrap-content FrameLayout params with a 10dp top margin and a bottom
     * margin from DimenUtils.getDimension(bottomDistance), then returns them without applying
     * them; existing params must be FrameLayout params, or the cast throws.
     */
    public ViewGroup.LayoutParams getCustomLayoutParamsNoNews(ViewGroup rootView, int bottomDistance) {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params = (FrameLayout.LayoutParams) params;
        if (params == null) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ((FrameLayout.LayoutParams) params).width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((FrameLayout.LayoutParams) params).height = ViewGroup.LayoutParams.WRAP_CONTENT;

        ((FrameLayout.LayoutParams) params).setMargins(0,
                DensityUtils.dip2px(mContext, 10), 0, (int) DimenUtils.getDimension(mContext, bottomDistance));

        return params;
    }

    /**
     * Autoplay runs only while the card is attached to the window.
     */
    public void onViewAttachedToWindow() {
        startBanner();
    }

    public void onViewDetachedFromWindow() {
        stopBanner();
    }

    /**
     * bottomDistance is in pixels, since callers pass dip2px results. The visible effect is 10dp
     * of side padding plus that bottom padding; width and height are written into the params
     * object returned by getLayoutParams.
     */
    public void setLayoutParams(ViewGroup rootView, int bottomDistance) {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = DensityUtils.dip2px(mContext, 10);
        rootView.setPadding(margin, 0, margin, bottomDistance);
    }

}
