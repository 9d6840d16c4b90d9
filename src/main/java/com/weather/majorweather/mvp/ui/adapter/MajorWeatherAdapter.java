/*
 * Builds the rows of the weather page list. It picks a holder and layout for each view type, then
 * binds each row to its item from the shared list. Holders for the top, chart and news rows are
 * kept in fields when they are created, so callers can reach them later, for example the news
 * holder's nested list through getCurrentChildRecyclerView. The fragment given to the constructor
 * supplies the base adapter's lifecycle and is passed to holders that host fragments or news
 * views. setCallback must be called before the news row is created, because the callback reaches
 * that holder only at creation time.
 */
package com.weather.majorweather.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.comm.common_res.adapter.CommAdapter;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.weather.majorweather.bean.WeatherMoonHolderBean;
import com.weather.majorweather.bean.WeatherNewsHolderBean;
import com.weather.majorweather.bean.WeatherTabHolderBean;
import com.weather.majorweather.bean.WeatherTideHolderBean;
import com.weather.majorweather.bean.WeatherTopHolderBean;
import com.weather.majorweather.mvp.ui.holder.MajorWeatherAgricultureItemHolder;
import com.weather.majorweather.mvp.ui.holder.MajorWeatherChartItemHolder;
import com.weather.majorweather.mvp.ui.holder.MajorWeatherFishItemHolder;
import com.weather.majorweather.mvp.ui.holder.MajorWeatherMiddleItemHolder;
import com.weather.majorweather.mvp.ui.holder.MajorWeatherMoonItemHolder;
import com.weather.majorweather.mvp.ui.holder.MajorWeatherTabItemHolder;
import com.weather.majorweather.mvp.ui.holder.MajorWeatherTideItemHolder;
import com.weather.majorweather.mvp.ui.holder.MajorWeatherTopItemHolder;
import com.weather.majorweather.mvp.ui.holder.WeatherNewsItemHolder;
import com.quatatec.majorWeather.databinding.ItemHolderNewsBinding;
import com.quatatec.majorWeather.databinding.MajorItemHolderNotRadiusBinding;
import com.quatatec.majorWeather.databinding.MajorItemHolderRadiusBinding;
import com.quatatec.majorWeather.databinding.MajorItemHolderTabBinding;

import java.util.List;

/**
 * <pre>
 *     desc   :天气
 * </pre>
 */
public class MajorWeatherAdapter extends CommAdapter {

    /**
     * Page fragment, passed to the agriculture, chart and news holders as the host for their
     * fragments or views.
     */
    public final Fragment mFragment;
    /**
     * Most recently created top holder. Each creation overwrites it, so it points at the newest
     * holder, not necessarily the one on screen.
     */
    public MajorWeatherTopItemHolder mMajorWeatherItemHolder;

    /**
     * Most recently created chart holder, replaced on each creation like the top holder.
     */
    public MajorWeatherChartItemHolder mChartItemHolder;
    /**
     * Stays null until the news view type is first created; getCurrentChildRecyclerView relies on
     * that null.
     */
    public WeatherNewsItemHolder mWeatherNewsItemHolder;

    public MajorWeatherAdapter(Fragment lifecycleOwner) {
        super(lifecycleOwner.getLifecycle());
        mFragment = lifecycleOwner;
    }

    /**
     * Returns null before any news holder exists. Otherwise the list comes from the news service
     * under the holder's key, not from the holder's own views.
     */
    public ChildRecyclerView getCurrentChildRecyclerView() {
        if (mWeatherNewsItemHolder == null) {
            return null;
        }
        return mWeatherNewsItemHolder.getRecyclerView();
    }


    @Override
    public CommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommItemHolder commItemHolder;
        // The checks run in order, so a view type constant that equals an earlier value is served
        // by the earlier branch. The top row uses the layout without rounded corners; the
        // remaining types below, apart from tab and news, use the rounded one.
        if (viewType == WeatherTopHolderBean.VIEW_TYPE) {
            MajorItemHolderNotRadiusBinding notRadiusBinding = MajorItemHolderNotRadiusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            mMajorWeatherItemHolder = new MajorWeatherTopItemHolder(notRadiusBinding);
            commItemHolder = mMajorWeatherItemHolder;
        } else if (viewType == WeatherNewsHolderBean.VIEW_TYPE) {
            ItemHolderNewsBinding newsBinding = ItemHolderNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The holder gets the callback as it is at this moment. A later setCallback does not
            // reach a holder that already exists.
            mWeatherNewsItemHolder = new WeatherNewsItemHolder(newsBinding, mFragment);
            mWeatherNewsItemHolder.setFragmentCallback(mCallback);
            commItemHolder = mWeatherNewsItemHolder;
        } else if (viewType == WeatherTabHolderBean.VIEW_TYPE) {
            MajorItemHolderTabBinding tabBinding = MajorItemHolderTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            commItemHolder = new MajorWeatherTabItemHolder(tabBinding);
        } else if (viewType == 3) {
            MajorItemHolderRadiusBinding radiusBinding = MajorItemHolderRadiusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            commItemHolder = new MajorWeatherAgricultureItemHolder(radiusBinding, mFragment);
        } else if (viewType == 4) {
            MajorItemHolderRadiusBinding radiusBinding = MajorItemHolderRadiusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            commItemHolder = new MajorWeatherFishItemHolder(radiusBinding);
        } else if (viewType == WeatherTideHolderBean.VIEW_TYPE) {
            MajorItemHolderRadiusBinding radiusBinding = MajorItemHolderRadiusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            commItemHolder = new MajorWeatherTideItemHolder(radiusBinding);
        } else if (viewType == 5) {
            MajorItemHolderRadiusBinding radiusBinding = MajorItemHolderRadiusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            mChartItemHolder = new MajorWeatherChartItemHolder(radiusBinding, mFragment);
            commItemHolder = mChartItemHolder;
        } else if (viewType == WeatherMoonHolderBean.VIEW_TYPE) {
            MajorItemHolderRadiusBinding radiusBinding = MajorItemHolderRadiusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            commItemHolder = new MajorWeatherMoonItemHolder(radiusBinding);
        } else {
            // Any unmatched view type gets a middle holder, which keeps the type and chooses its
            // content at bind time.
            MajorItemHolderRadiusBinding radiusBinding = MajorItemHolderRadiusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            commItemHolder = new MajorWeatherMiddleItemHolder(radiusBinding, viewType);
        }
        return commItemHolder;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        // Skips binding while the list is empty, where get(position) would throw
        // IndexOutOfBoundsException.
        if (mList.isEmpty()) {
            return;
        }
        // Payloads are passed on unchanged so a holder can tell a partial refresh from a full
        // bind; the top holder, for example, rebuilds only when payloads are empty.
        holder.bindData((CommItemBean) mList.get(position), payloads);
    }

    /**
     * Receives scroll state and more-clicks from the news row. It may be null; the news holder
     * checks it before each call.
     */
    public MajorWeatherCallback mCallback;

    public void setCallback(MajorWeatherCallback callback) {
        mCallback = callback;
    }

    public void setNewsTabCeilingSuction(boolean isSuction) {
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CommItemHolder holder) {
        // Chart holders get their own hook, which places the chart fragment. It calls the attached
        // holder passed in as the argument. Other holders
        // get the base attach hook.
        if (holder instanceof MajorWeatherChartItemHolder) {
            ((MajorWeatherChartItemHolder) holder).onViewAttachedToWindow();
        } else {
            holder.onAttachedToWindow();
        }
    }

    /**
     * Events the news row forwards to the page: a tap on the tab's more entry, and changes in the
     * nested list's scroll state.
     */
    public interface MajorWeatherCallback {

        void onClickTabForMore();

        void onScrollStateChanged(int newState);
    }

}
