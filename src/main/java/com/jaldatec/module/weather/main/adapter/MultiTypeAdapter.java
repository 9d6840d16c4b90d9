/*
 * Builds the home weather feed's RecyclerView: each CommItemBean in mList supplies a view type
 * through getViewType, onCreateViewHolder maps that number to a layout and holder, and the payload
 * bind passes the bean at that position to the holder's bindData. While creating holders it keeps
 * the latest home, 24-hour, living, calendar, video-banner and news holders in fields. The public
 * helpers (banner start and stop, ad refresh, news background, child list lookup, onDestroy) act
 * on those stored references and skip any holder that has not been created yet. Other helpers scan
 * mList for a bean class, change it, and notify the RecyclerView.
 */
package com.jaldatec.module.weather.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemAdHolder;
import com.comm.common_res.holder.CommItemHolder;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.jaldatec.module.weather.databinding.ItemLayoutHolderCalendarAirBinding;
import com.jaldatec.module.weather.main.bean.item.Days16ItemBean;
import com.jaldatec.module.weather.main.bean.item.HomeItemBean;
import com.jaldatec.module.weather.main.bean.item.LivingItemBean;
import com.jaldatec.module.weather.main.bean.item.LivingOperateItemBean;
import com.jaldatec.module.weather.main.bean.item.NewsItemBean;
import com.jaldatec.module.weather.main.bean.item.WeatherVideoItemBean;
import com.jaldatec.module.weather.main.holder.CalendarAndAirItemHolder;
import com.jaldatec.module.weather.main.holder.CalendarItemHolder;
import com.jaldatec.module.weather.main.holder.Days16ItemHolder;
import com.jaldatec.module.weather.main.holder.HomeItemHolder;
import com.jaldatec.module.weather.main.holder.HomeVideoBannerItemHolder;
import com.jaldatec.module.weather.main.holder.LivingItemHolder;
import com.jaldatec.module.weather.main.holder.WeatherComNewsItemHolder;
import com.jaldatec.module.weather.main.holder.WeatherVideoItemHolder;
import com.jaldatec.module.weather.main.holder.ZxHours24ItemHolder;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AirQualityCallback;
import unnamed.ClickDebouncer;
import unnamed.LogUtils;
import unnamed.ServiceHub2;
import unnamed.TabStatus;

public class MultiTypeAdapter extends RecyclerView.Adapter<CommItemHolder> {
    public static final String TAG = "MultiTypeAdapter";
    /**
     * The constructor and replace store the caller's list by reference without copying, so
     * notifyNewsItem adding or removing a bean also changes the caller's list.
     */
    public List<CommItemBean> mList = new ArrayList<>();
    public Fragment mFragment;
    public AirQualityCallback mCallback;
    public Activity mContext;
    /**
     * Passed unchanged to each news holder when it is created.
     */
    public String currentFlag;

    /**
     * Latest news holder; getCurrentChildRecyclerView and setNewsBackground go through it and
     * return null or do nothing until a NewsCollapsed row has been created.
     */
    public WeatherComNewsItemHolder mNewHolder;
    public HomeItemHolder getHomeItemHolder() {
        return mHomeItemHolder;
    }


    /**
     * Most recent holder created for a RealTime row; attach and detach handling, stopBanner and
     * onDestroy all act on this reference.
     */
    public HomeItemHolder mHomeItemHolder;
    public ZxHours24ItemHolder zxHours24ItemHolder;
    public LivingItemHolder livingItemHolder;
    public CalendarItemHolder mCalendarItemHolder;
    public HomeVideoBannerItemHolder videoBannerItemHolder;

    /**
     * onCreateViewHolder matches only the RealTime and NewsCollapsed ordinals (1 and 7); its other
     * types are literal numbers or ad constants, so a bean's getViewType must return one of those
     * to get a real holder.
     */
    public enum ItemType {
        MinutelyRain,            //分钟级降雨
        RealTime,                //实时体感
        Ad,
        WeatherForecastVideo,//天气预告视频
        LivingOperate, //生活运营位
        News,
        NewsExpanded,       //展开状态
        NewsCollapsed,  //折叠状态
        MiddleNews,
    };

    /**
     * mCallback is not set here, and holders receive it at construction, so setFragmentCallback
     * must run before the first rows are created.
     */
    public MultiTypeAdapter(Activity activity, Fragment fragment, List<CommItemBean> list,String currentFlag) {
        this.mContext = activity;
        this.mFragment = fragment;
        this.mList = list;
        this.currentFlag = currentFlag;
    }

    /**
     * 返回当前子ChildRecyclerView
     */
    public ChildRecyclerView getCurrentChildRecyclerView() {
        // Stays null until a NewsCollapsed row has been created.
        if (mNewHolder == null) {
            return null;
        }
        return mNewHolder.getRecyclerView();
    }

    public TabStatus getCurrentTabStatus() {
        if (mNewHolder == null) {
             return null;
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // Negative positions give 0. A null or empty list, or a null bean, makes the position
        // itself the type: a null bean at position 4 yields type 4, which onCreateViewHolder maps
        // to the weather video holder.
        int viewType = position;
        if (position < 0) {
            return 0;
        }

        if (mList != null && mList.size() > 0) {
            CommItemBean bean = mList.get(position);
            if (bean == null) {
                viewType = position;
            } else {
                viewType = bean.getViewType();
            }
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Returns the first LivingItemBean in list order, or null; null entries fail instanceof and
     * are skipped.
     */
    public LivingItemBean getLivingItemBean() {
        if (null == mList || mList.isEmpty()) {
            return null;
        }
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            CommItemBean itemBean = mList.get(i);
            if (itemBean instanceof LivingItemBean) {
                return (LivingItemBean) itemBean;
            }
        }
        return null;
    }

    public LivingItemHolder getLivingItemHolder() {
        return livingItemHolder;
    }

    public LivingOperateItemBean getLivingOperateItemBean() {
        if (null == mList || mList.isEmpty()) {
            return null;
        }
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            CommItemBean itemBean = mList.get(i);
            if (null != itemBean && itemBean instanceof LivingOperateItemBean) {
                return (LivingOperateItemBean) itemBean;
            }
        }
        return null;
    }

    public WeatherVideoItemBean getWeatherVideoItemBean() {
        if (null == mList || mList.isEmpty()) {
            return null;
        }
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            CommItemBean itemBean = mList.get(i);
            if (null != itemBean && itemBean instanceof WeatherVideoItemBean) {
                return (WeatherVideoItemBean) itemBean;
            }
        }
        return null;
    }

    public HomeItemBean getHomeItemBean() {
        if (null == mList || mList.isEmpty()) {
            return null;
        }
        // Unlike the other lookups, only index 0 is checked, so a HomeItemBean at any other
        // position yields null.
        CommItemBean itemBean = mList.get(0);
        if (null != itemBean && itemBean instanceof HomeItemBean) {
            return (HomeItemBean) itemBean;
        }
        return null;
    }

    public NewsItemBean getNewsItemBean() {
        if (null == mList || mList.isEmpty()) {
            return null;
        }
        for (int i = 0; i < mList.size(); i++) {
            CommItemBean itemBean = mList.get(i);
            if (null != itemBean && itemBean instanceof NewsItemBean) {
                return (NewsItemBean) itemBean;
            }
        }
        return null;
    }

    /**
     * 更新列表数据
     *
     * @param list
     */
    public void replace(List<CommItemBean> list) {
        // Every row is rebound after the swap; a null list makes getItemCount return 0.
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommItemHolder holder;
        // Each branch that stores its holder in a field overwrites the previous value, so those
        // fields point at the most recently created holder of that type.
        if (viewType == ItemType.RealTime.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zx_layout_item_home, parent, false);
            mHomeItemHolder = new HomeItemHolder(view, mFragment, mCallback);
            mHomeItemHolder.setActivity(mContext);
            holder = mHomeItemHolder;
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zx_layout_item_24hours, parent, false);
            zxHours24ItemHolder = new ZxHours24ItemHolder(view);
            holder = zxHours24ItemHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fifteen_weather_chart, parent, false);
            holder = new Days16ItemHolder(view, mContext);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zx_layout_item_weather_video, parent, false);
            holder = new WeatherVideoItemHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zx_layout_item_living, parent, false);
            // Living and ad rows read the fragment's lifecycle, so mFragment must be non-null
            // before those types appear.
            livingItemHolder = new LivingItemHolder(view, mFragment.getLifecycle(), true);
            holder = livingItemHolder;
        } else if (viewType == CommItemADBean.TYPE_AD_FIRST || viewType == CommItemADBean.TYPE_AD_SECOND || viewType == CommItemADBean.TYPE_AD_THIRD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comm_item_holder_ad, null, false);
            holder = new CommItemAdHolder(view, mFragment.getLifecycle());
        } else if (viewType == ItemType.NewsCollapsed.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_news_common, parent, false);
            mNewHolder = new WeatherComNewsItemHolder(view, currentFlag, mFragment);
            mNewHolder.setFragmentCallback(mCallback);
            holder = mNewHolder;
        } else if (viewType == 11) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent, false);
            mCalendarItemHolder = new CalendarItemHolder(view, mContext, mCallback);
            holder = mCalendarItemHolder;
        } else if (viewType == 13) {
            ItemLayoutHolderCalendarAirBinding binding = ItemLayoutHolderCalendarAirBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new CalendarAndAirItemHolder(binding);
        } else if (viewType == 41) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zx_layout_item_home_video_banner, parent, false);
            videoBannerItemHolder = new HomeVideoBannerItemHolder(view);
            videoBannerItemHolder.setFragmentCallback(mCallback);
            holder = videoBannerItemHolder;
        } else {
            // Unmapped types get an empty plain View; the bean is still passed to bindData but
            // nothing is shown.
            holder = new CommItemHolder(new View(parent.getContext()));
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CommItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder != null) {
            // Acts on the stored home holder rather than the holder argument, so with several
            // RealTime holders only the latest one is switched.
            if (holder instanceof HomeItemHolder) {
                if (getHomeItemHolder() != null) {
                    getHomeItemHolder().setHomeItemVisible(true);
                    getHomeItemHolder().startTextChainAdFlipping();
                }
            }
        }
        // The stored banner field is used; it is set, because a banner holder exists whenever this
        // check passes.
        if (holder instanceof HomeVideoBannerItemHolder) {
            videoBannerItemHolder.onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull CommItemHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder != null) {
            if (holder instanceof HomeItemHolder) {
                if (getHomeItemHolder() != null) {
                    getHomeItemHolder().setHomeItemVisible(false);
                    getHomeItemHolder().stopTextChainAdFlipping();
                }
            }
        }
        if (holder instanceof HomeVideoBannerItemHolder) {
            videoBannerItemHolder.onViewDetachedFromWindow();
        }
    }

    /**
     * The payload overload's super call lands here, so anything added here would run on every bind
     * before bindData.
     */
    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position) {
        // binding is done in the payload overload
    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        LogUtils.log(TAG, "MultiTypeAdapter->onBindViewHolder()->position:" + position);
        // An empty list skips binding; otherwise the bean at the position and any partial-update
        // payloads go to the holder.
        if (mList.isEmpty()) {
            return;
        }
        CommItemBean default180HDLockItemBean = mList.get(position);
        holder.bindData(default180HDLockItemBean, payloads);
    }

    /**
     * Only holders created after this call receive the callback, since it is handed over at
     * construction.
     */
    public void setFragmentCallback(AirQualityCallback callback) {
        mCallback = callback;
    }

    /**
     * The banner starts only if its holder exists, but ServiceHub2 robot polling starts with
     * payType in every case.
     */
    public void startBanner(String payType) {

        if (null != videoBannerItemHolder) {
            videoBannerItemHolder.startBanner();
        }
        ServiceHub2.getInstance().startRobotPolling(mContext, payType);
    }

    /**
     * Mirrors startBanner and also stops the home holder's loop; polling is stopped even when no
     * holder exists.
     */
    public void stopBanner(String payTypes) {

        if (null != videoBannerItemHolder) {
            videoBannerItemHolder.stopBanner();
        }

        if (mHomeItemHolder != null) {
            mHomeItemHolder.stopHomeLoop();
        }

        ServiceHub2.getInstance().stopRobotPolling(mContext, payTypes);
    }

    /**
     * 将16天及2天的天气数据同步到对应的item中
     *
     * @param days16ItemBean
     */
    public void updateItemBeanData(Days16ItemBean days16ItemBean) {
        // Shares list references from the given bean: each Days16ItemBean gets day16List and each
        // HomeItemBean gets day2List, then all rows rebind. The argument must be non-null.
        if (null == mList || mList.isEmpty()) {
            return;
        }
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            CommItemBean commItemBean = mList.get(i);
            if (null == commItemBean) {
                continue;
            }
            if (commItemBean instanceof Days16ItemBean) {
                ((Days16ItemBean) commItemBean).day16List = days16ItemBean.day16List;
            } else if (commItemBean instanceof HomeItemBean) {
                ((HomeItemBean) commItemBean).day2List = days16ItemBean.day2List;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 动态添加或者则是移除新闻资讯
     */
    public void notifyNewsItem() {
        // The switch is read first, but an empty list still returns without adding a news item.
        boolean switchValue = AppConfigMgr.getSwitchNewsHome();
        if (null == mList || mList.isEmpty()) {
            return;
        }
        int size = mList.size();
        NewsItemBean itemBean = null;
        // There is no break, so itemBean ends as the last NewsItemBean in the list.
        for (int i = 0; i < size; i++) {
            CommItemBean commItemBean = mList.get(i);
            if (null != commItemBean && commItemBean instanceof NewsItemBean) {
                itemBean = ((NewsItemBean) commItemBean);
            }
        }
        //开关打开情况
        if (switchValue) {
            if (null == itemBean) {
                // Appended at the end, so its index equals the old size: with 5 items the bean
                // lands at 5 and notifyItemInserted(5) is sent. If a notify call throws, a full
                // refresh is used instead.
                mList.add(new NewsItemBean());
                try {
                    notifyItemInserted((size));
                    notifyItemRangeChanged(size, getItemCount());
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyDataSetChanged();
                }
            }
        } else {//开关关闭情况
            if (null != itemBean) {
                int index = mList.indexOf(itemBean);
                mList.remove(itemBean);
                try {
                    // The removed item is reported at the index it held before removal.
                    notifyItemRemoved(index);
                    // Removing index 2 from 6 items leaves 5, so 5 - 2 = 3 rows starting at 2 are
                    // marked changed.
                    notifyItemRangeChanged(index, getItemCount() - index);
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Only the home holder is released here; the other stored holders are left as they are.
     */
    public void onDestroy() {
        if (mHomeItemHolder != null) {
            mHomeItemHolder.onDestroy();
        }

    }

    /**
     * 请求刷新文字链接广告
     */
    public void requestApiRefreshData() {
        // Returns without reloading when ClickDebouncer.isRapidClick(2000L) is true; otherwise
        // each created text-chain holder reloads its ad.
        if (ClickDebouncer.isRapidClick(2000L)) {
            return;
        }
        if (livingItemHolder != null) {
            livingItemHolder.loadTextChainAd();
        }
        if (zxHours24ItemHolder != null) {
            zxHours24ItemHolder.loadTextChainAd();
        }
    }

    /**
     * 日历广告设置
     */
    public void setCalendarAdRefresh() {
        // Does nothing until a calendar row exists; after the ad refresh all rows rebind.
        if (null != mCalendarItemHolder) {
            mCalendarItemHolder.refreshAd();
            notifyDataSetChanged();
        }
    }

    public void setNewsBackground(boolean isWhite) {
        if (mNewHolder != null) {
            mNewHolder.setNewsBackground(isWhite);
        }
    }
}
