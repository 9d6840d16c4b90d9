/*
 * Feeds a RecyclerView with a mixed list of CommItemBean items, choosing a holder per item by the
 * integer view type each bean reports and passing each bean with its payloads to the holder's
 * bindData. The list reference is held as is and swapped whole by replace, while
 * updateItemBeanData edits beans in place; both trigger a full rebind. While creating holders, the
 * adapter keeps the latest holder of several types in fields, so callers can start or stop the
 * banner, reach the news holder's nested list or reload text ads without searching the view tree.
 * Lookup methods scan the list and return the first bean of a given class, or null.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemAdHolder;
import com.comm.common_res.holder.CommItemHolder;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.jaldatec.module.weather.main.bean.item.Days16ItemBean;
import com.jaldatec.module.weather.main.bean.item.HomeItemBean;
import com.jaldatec.module.weather.main.bean.item.LivingOperateItemBean;
import com.jaldatec.module.weather.main.bean.item.NewsItemBean;
import com.jaldatec.module.weather.main.bean.item.WeatherVideoItemBean;
import com.jaldatec.module.weather.main.holder.HomeVideoBannerItemHolder;
import com.jaldatec.module.weather.main.holder.LivingItemHolder;
import com.jaldatec.module.weather.main.holder.WeatherComNewsItemHolder;
import com.jaldatec.module.weather.modules.airquality.mvp.ui.holder.AirQuality24HoursHolder;
import com.jaldatec.module.weather.modules.bean.AirQuality15DaysAqiBean;
import com.jaldatec.module.weather.modules.bean.AirQuality24HoursBean;
import com.jaldatec.module.weather.modules.bean.AirQualityHealthBean;
import com.jaldatec.module.weather.modules.bean.AirQualityPositionBean;
import com.jaldatec.module.weather.modules.weatherdetail.bean.Detail15Hour24ItemBean;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder.Detail15AqiItemHolder;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder.Detail15CalendarItemHolder;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder.Detail15ConstellationItemHolder;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder.Detail15Hour24ItemHolder;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.holder.Detail15WeatherItemHolder;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AirQualityCallback;
import unnamed.ClickDebouncer;
import unnamed.LogUtils;
import unnamed.TabStatus;

public class WeatherDetailTypeAdapter extends RecyclerView.Adapter<CommItemHolder> {
    /**
     * Log tag passed to LogUtils.debug on every bind.
     */
    public static final String TAG = "MultiTypeAdapter";
    /**
     * The displayed list; the constructor and replace store the caller's reference, so later edits
     * by the caller are seen here but need a notify call to reach the screen.
     */
    public List<? extends CommItemBean> mList = new ArrayList<>();
    public Activity mContext;
    public Fragment mFragment;
    public Lifecycle mLifecycle;
    /**
     * Each holder field below is set in onCreateViewHolder, refers to the most recently created
     * holder of its type and stays null until one is created.
     */
    public WeatherComNewsItemHolder mNewHolder;
    public HomeVideoBannerItemHolder videoBannerItemHolder;
    public AirQuality24HoursHolder airQuality24HoursHolder;
    public Detail15ConstellationItemHolder constellationItemHolder;
    public Detail15CalendarItemHolder calendarItemHolder;
    public Detail15AqiItemHolder mDetail15AqiItemHolder;


    /**
     * Linear scan returning the first AirQuality15DaysAqiBean in list order, or null for a null or
     * empty list or when none is present; null entries fail the instanceof test and are passed
     * over.
     */
    public AirQuality15DaysAqiBean get15DaysItemBean() {
        if (mList != null && !mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                CommItemBean commItemBean = mList.get(i);
                if (commItemBean instanceof AirQuality15DaysAqiBean) {
                    return (AirQuality15DaysAqiBean) commItemBean;
                }
            }
        }
        return null;
    }

    /**
     * Returns the last type-3 holder created, or null before one exists.
     */
    public Detail15AqiItemHolder getDetail15AqiItemHolder() {
        return mDetail15AqiItemHolder;
    }

    /**
     * Same first-match scan as get15DaysItemBean, for AirQuality24HoursBean.
     */
    public AirQuality24HoursBean get24HoursItemBean() {
        if (mList != null && !mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                CommItemBean commItemBean = mList.get(i);
                if (commItemBean instanceof AirQuality24HoursBean) {
                    return (AirQuality24HoursBean) commItemBean;
                }
            }
        }
        return null;
    }

    /**
     * First-match scan for Detail15Hour24ItemBean; the size is read once before the loop, so the
     * list must not shrink during the call.
     */
    public Detail15Hour24ItemBean getDetail15Hour24ItemBean() {
        if (mList != null && !mList.isEmpty()) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                CommItemBean commItemBean = mList.get(i);
                if (commItemBean != null && (commItemBean instanceof Detail15Hour24ItemBean)) {
                    return (Detail15Hour24ItemBean) commItemBean;
                }
            }
        }
        return null;
    }

    /**
     * Does nothing until a type-41 holder has been created; otherwise drives only the most
     * recently created banner holder.
     */
    public void startBanner() {
        if (this.videoBannerItemHolder != null) {
            this.videoBannerItemHolder.startBanner();
        }
    }

    public void stopBanner() {
        if (this.videoBannerItemHolder != null) {
            this.videoBannerItemHolder.stopBanner();
        }
    }

    /**
     * The fragment must be non-null because its lifecycle is read here; that lifecycle is captured
     * once and handed to every ad holder created later.
     */
    public WeatherDetailTypeAdapter(Activity context, Fragment fragment, List<? extends CommItemBean> list) {
        this.mContext = context;
        this.mFragment = fragment;
        this.mList = list;
        this.mLifecycle = fragment.getLifecycle();
    }

    @Override
    public int getItemViewType(int position) {
        // Guards against a negative position before indexing the list, reporting type 0 instead of
        // throwing.
        if (position < 0) return 0;
        // With a null or empty list, or a null entry, the position itself is reported as the type,
        // so the holder chosen depends on the index; for example a null entry at position 1
        // reports type 1.
        if (mList == null || mList.size() <= 0) return position;
        CommItemBean commItemBean = mList.get(position);
        if (commItemBean == null) return position;
        // Otherwise the bean decides its own type, and that number must match one of the cases in
        // onCreateViewHolder or the item gets a holder around an empty TextView.
        return commItemBean.getViewType();
    }

    /**
     * Index of the bean by equals, or -1 when absent; the list must be non-null here.
     */
    public int getPosition(CommItemBean commItemBean) {
        return mList.indexOf(commItemBean);
    }

    @NonNull
    @Override
    public CommItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout; types not listed fall to the default case.
        CommItemHolder holder = null;
        switch (viewType) {
            case CommItemADBean.TYPE_AD_FIRST:
            case CommItemADBean.TYPE_AD_SECOND:
            case CommItemADBean.TYPE_AD_THIRD:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comm_item_holder_ad, null, false);
                // Ad holders get the fragment lifecycle captured in the constructor.
                holder = new CommItemAdHolder(view, mLifecycle);
                break;
            case 7:
                View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_holder_news_common, parent, false);
                // The news holder is kept in mNewHolder so getCurrentChildRecyclerView can reach
                // its nested list.
                mNewHolder = new WeatherComNewsItemHolder(holderView, "daysInfoNews", mFragment);
                // mCallback is read at creation time, so setFragmentCallback must run before this
                // type is created for the holder to receive a non-null callback.
                mNewHolder.setFragmentCallback(mCallback);
                holder = mNewHolder;
                break;
            case 1:
                View de15WeatherView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_layout_item_detail15_weather, parent, false);
                // Like the news and banner holders, this one receives whatever mCallback holds at
                // the moment it is created.
                holder = new Detail15WeatherItemHolder(de15WeatherView, mCallback);
                break;

            case 3:
                View de15AqiView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_layout_item_detail15_aqi, parent, false);
                // Kept so getDetail15AqiItemHolder can expose it.
                mDetail15AqiItemHolder = new Detail15AqiItemHolder(de15AqiView);
                holder = mDetail15AqiItemHolder;
                break;

            case 4:
                View de15Hour24ItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_layout_item_detail15_hour24, parent, false);
                // Takes the fragment itself rather than a lifecycle.
                holder = new Detail15Hour24ItemHolder(de15Hour24ItemView, mFragment);
                break;

            case 2:// 星座
                View constellationView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_layout_item_detail15_constellation, parent, false);
                // Constellation and calendar holders are kept for weatherRefreshData, which
                // reloads their text-chain ads.
                holder = constellationItemHolder = new Detail15ConstellationItemHolder(constellationView);
                break;
            case 21:// 日历
                View calendarItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_layout_item_detail15_calendar, parent, false);
                holder = calendarItemHolder = new Detail15CalendarItemHolder(calendarItemView);
                break;
            case 13:
                View view24Hours = LayoutInflater.from(parent.getContext()).inflate(R.layout.jk_layout_item_air_quality_24hours, parent, false);
                holder = airQuality24HoursHolder = new AirQuality24HoursHolder(view24Hours, mFragment);
                break;
            case 41:
                View weatherVideoBannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zx_layout_item_home_video_banner, parent, false);
                // Kept so startBanner and stopBanner can reach it; its callback is set right after
                // construction.
                holder = videoBannerItemHolder = new HomeVideoBannerItemHolder(weatherVideoBannerView);
                videoBannerItemHolder.setFragmentCallback(mCallback);
                break;

            case 5:
                View livingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zx_layout_item_living, parent, false);
                // Reads the fragment's lifecycle at creation time rather than using the one
                // captured in the constructor.
                holder = new LivingItemHolder(livingView, mFragment.getLifecycle(), true);
                break;
            default:
                holder = new CommItemHolder(new TextView(parent.getContext()));
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Zero for a null or empty list, otherwise the list size.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    /**
     * Stores the caller's list without copying and rebinds everything; holder fields from earlier
     * creations keep their references.
     */
    public void replace(List<CommItemBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CommItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Forwards to the holder passed in, which may be an earlier banner holder than the stored
        // field.
        if (holder instanceof HomeVideoBannerItemHolder) {
            ((HomeVideoBannerItemHolder) holder).onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull CommItemHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Mirrors the attach forward, so banner holders get paired attach and detach calls.
        if (holder instanceof HomeVideoBannerItemHolder) {
            ((HomeVideoBannerItemHolder) holder).onViewDetachedFromWindow();
        }
    }

    /**
     * Binding happens in the payload overload below; RecyclerView calls that one, and its super
     * call lands here, so this body stays empty.
     */
    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        LogUtils.debug(TAG, "MultiTypeAdapter->onBindViewHolder()->position:" + position);

        // Returns before indexing when nothing is held.
        if (mList.isEmpty()) return;
        // Payloads are forwarded untouched; an empty payload list is RecyclerView's signal for a
        // full bind.
        holder.bindData(mList.get(position), payloads);
    }


    /**
     * Null until a news holder has been created; afterwards follows the latest one.
     */
    public ChildRecyclerView getCurrentChildRecyclerView() {
        if (mNewHolder == null) return null;
        return mNewHolder.getRecyclerView();
    }

    public TabStatus getCurrentTabStatus() {
        if (mNewHolder == null) {
            return null;
        }
        return null;
    }

    /**
     * Copies day16List into each Days16ItemBean and day2List into each HomeItemBean in place, then
     * rebinds all items; the argument is only dereferenced when such a bean is found.
     */
    public void updateItemBeanData(Days16ItemBean days16ItemBean) {
        if (mList == null || mList.isEmpty()) return;
        for (int i = 0; i < mList.size(); i++) {
            CommItemBean commItemBean = mList.get(i);
            if (commItemBean == null) continue;
            if (commItemBean instanceof Days16ItemBean) {
                ((Days16ItemBean) commItemBean).day16List = days16ItemBean.day16List;
            } else if (commItemBean instanceof HomeItemBean) {
                ((HomeItemBean) commItemBean).day2List = days16ItemBean.day2List;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * First-match scan for LivingOperateItemBean, reading the size once like
     * getDetail15Hour24ItemBean.
     */
    public LivingOperateItemBean getLivingOperateItemBean() {
        if (mList != null && !mList.isEmpty()) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                CommItemBean commItemBean = mList.get(i);
                if (commItemBean != null && (commItemBean instanceof LivingOperateItemBean)) {
                    return (LivingOperateItemBean) commItemBean;
                }
            }
        }
        return null;
    }

    /**
     * First AirQualityHealthBean in list order, or null.
     */
    public AirQualityHealthBean getHealthItemBean() {
        if (mList != null && !mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                CommItemBean commItemBean = mList.get(i);
                if (commItemBean instanceof AirQualityHealthBean) {
                    return (AirQualityHealthBean) commItemBean;
                }
            }
        }
        return null;
    }

    /**
     * Only position 0 is checked, so a HomeItemBean anywhere else in the list is not found and
     * null is returned.
     */
    public HomeItemBean getHomeItemBean() {
        if (mList != null && !mList.isEmpty()) {
            CommItemBean commItemBean = mList.get(0);
            if (commItemBean != null && (commItemBean instanceof HomeItemBean)) {
                return (HomeItemBean) commItemBean;
            }
        }
        return null;
    }

    /**
     * First AirQualityPositionBean in list order, or null.
     */
    public AirQualityPositionBean getPositionItemBean() {
        if (mList != null && !mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                CommItemBean commItemBean = mList.get(i);
                if (commItemBean instanceof AirQualityPositionBean) {
                    return (AirQualityPositionBean) commItemBean;
                }
            }
        }
        return null;
    }

    /**
     * First WeatherVideoItemBean in list order, or null.
     */
    public WeatherVideoItemBean getWeatherVideoItemBean() {
        if (mList != null && !mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                CommItemBean commItemBean = mList.get(i);
                if (commItemBean != null && (commItemBean instanceof WeatherVideoItemBean)) {
                    return (WeatherVideoItemBean) commItemBean;
                }
            }
        }
        return null;
    }

    /**
     * First NewsItemBean in list order, or null.
     */
    public NewsItemBean getNewsItemBean() {
        if (mList != null && !mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                CommItemBean commItemBean = mList.get(i);
                if (commItemBean != null && (commItemBean instanceof NewsItemBean)) {
                    return (NewsItemBean) commItemBean;
                }
            }
        }
        return null;
    }

    /**
     * Returns 0 both when the first news bean sits at index 0 and when no news bean exists, so the
     * result alone cannot tell these cases apart.
     */
    public int getNewsItemIndex() {
        if (mList != null && !mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                CommItemBean commItemBean = mList.get(i);
                if (commItemBean != null && (commItemBean instanceof NewsItemBean)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void weatherRefreshData() {
        // skip reloading if called again within 2 seconds
        if (ClickDebouncer.isRapidClick(2000L)) return;
        // Within the debounce window both reloads are skipped; outside it, only holders already
        // created reload, so a refresh before they exist does nothing for them.
        if (calendarItemHolder != null) {
            calendarItemHolder.loadTextChainAd();
        }
        if (constellationItemHolder != null) {
            constellationItemHolder.loadTextChainAd();
        }
    }

    public enum ItemType {
        DETAIL15_HOUR24, AIR_QUALITY_HEALTH, AIR_QUALITY_15DAYS, AIR_QUALITY_24HOURS, AIR_QUALITY_POSITION,
    }

    /**
     * Shared callback handed to the news, 15-day weather and banner holders when they are created.
     */
    public AirQualityCallback mCallback;

    /**
     * Affects only holders created after this call; earlier ones keep the value they were given.
     */
    public void setFragmentCallback(AirQualityCallback callback) {
        this.mCallback = callback;
    }
}
