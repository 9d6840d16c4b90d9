/*
 * Shows one day's cards in a vertical list and turns the list's scrolling into a title-bar alpha,
 * an at-top flag and scroll states for the WeatherDetailsCallback. The day's hours are asked of
 * the presenter at most once per load: requestHoursOnce needs mCanRequest and no earlier request,
 * and is tried on resume and whenever setRequestDataState allows it while resumed. downRefreshData
 * clears that flag so one more request can go. The reply lands in show24HourData, which fills the
 * adapter's 24-hour item and redraws only that row, and refreshData swaps the card list while
 * keeping the hours already shown.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.jaldatec.module.weather.main.bean.Hours72Bean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.jaldatec.module.weather.modules.forecast.mvp.ui.WeatherForecastActivity;
import com.jaldatec.module.weather.modules.weatherdetail.bean.Detail15Hour24ItemBean;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.adapter.WeatherDetailTypeAdapter;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.presenter.WeatherdetailsPresenter;
import com.jaldatec.module.weather.modules.widget.FloatAdLayout;
import com.jess.arms.di.component.AppComponent;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import unnamed.AirQualityCallback;
import unnamed.DateUtils2;
import unnamed.WeatherDetailsCallback;
import unnamed.WeatherDetailsComponentImpl;
import unnamed.WeatherDetailsContract;

/**
 * One day of the 15-day detail: the cards the 15-day page assembled for the day (its weather, 24
 * hours, air, calendar, life indexes, news), and the day's hours, asked for once the page may load.
 */
public class WeatherDetailsFragment extends AppBaseFragment<WeatherdetailsPresenter>
        implements WeatherDetailsContract.View2, AirQualityCallback {

    @BindView(R.id.weather_detail_recycler_view)
    public ParentRecyclerView recyclerView;
    @BindView(R.id.layout_root_view)
    public FrameLayout mLayoutRootView;
    @BindView(R.id.floating_right_llyt)
    public FloatAdLayout mFloatLlyt;

    /**
     * The same list object is handed to the adapter; initData swaps in the arguments' list when
     * there is one, and refreshData later replaces it through the adapter.
     */
    public ArrayList<CommItemBean> mList = new ArrayList<>();
    public WeatherDetailTypeAdapter mAdapter;
    /**
     * May stay null; every use checks it, so scroll and background reports are simply dropped
     * until setWeatherDetailsCallback is called.
     */
    public WeatherDetailsCallback mCallback;
    public D45WeatherX mDayBean;
    public RealTimeWeatherBean mRealTimeBean;
    public int mPosition;
    public String mAreaCode;
    public String mCurrentDate;
    /** Set by the 15-day page once this day may ask for its hours. */
    public boolean mCanRequest;
    /**
     * True once a request has been sent; only downRefreshData clears it, so later resumes don't
     * ask again.
     */
    public boolean mRequested;
    public boolean mNewsCollapsed;
    public float mAlpha;
    /**
     * Running sum of the scroll listener's dy values; reset() zeroes it together with scrolling
     * back to the top.
     */
    public int mScrollY;

    public void setWeatherDetailsCallback(WeatherDetailsCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects the fragment's
        // dependencies; refresh24HourData does nothing while mPresenter is still null.
        WeatherDetailsComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_detail;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments mList stays empty and mCurrentDate stays null, so refresh24HourData
        // will return without asking.
        Bundle args = getArguments();
        if (args != null) {
            // Unchecked cast: a "day_data" value of another list type would only fail later, when
            // an element is read as a CommItemBean.
            ArrayList<CommItemBean> dayData = (ArrayList<CommItemBean>) args.getSerializable("day_data");
            if (dayData != null) {
                mList = dayData;
            }
            mPosition = args.getInt("position");
            mAreaCode = args.getString("areaCode");
            mCurrentDate = args.getString("currentDate");
            mDayBean = (D45WeatherX) args.getSerializable("weatherDetailBean");
            mRealTimeBean = (RealTimeWeatherBean) args.getSerializable("realTimeBean");
        }
        mAdapter = new WeatherDetailTypeAdapter(getActivity(), this, mList);
        mAdapter.setFragmentCallback(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (mCallback != null) {
                    mCallback.scrollStateChanged(newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Worked example: dy of 50 then 100 gives mScrollY 150 and alpha 0.75; past 200
                // the alpha clamps to 1, and below 0 it clamps to 0.
                mScrollY += dy;
                // the title bar shows fully once the page has scrolled its first 200 px
                mAlpha = Math.min(1f, Math.max(0f, mScrollY / 200f));
                // True when the list can't scroll up any further; the same flag goes to onScroll
                // and to onEnalbeRefresh.
                boolean isTop = !rv.canScrollVertically(-1);
                if (mCallback != null) {
                    mCallback.onScroll(mAlpha, isTop);
                    mCallback.onChildScroll(mAlpha);
                    mCallback.onEnalbeRefresh(isTop);
                }
            }
        });
        updateBackground();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the background again and then tries the hours request, which runs only if it was
        // allowed and not yet sent.
        updateBackground();
        requestHoursOnce();
    }

    /** The day's sky for the 15-day page's background; today's page prefers the weather now. */
    private void updateBackground() {
        // Nothing is sent until both the callback and the day's bean are present.
        if (mCallback == null || mDayBean == null) {
            return;
        }
        boolean isToday = DateUtils2.isSameDay(mDayBean.getCurDate(), DateUtils2.getToday());
        // The third argument is always false here; isToday is true only when the bean's date falls
        // on today.
        mCallback.onUpdateBackground(mPosition, mDayBean.getSkyDayValue(), false, isToday);
    }

    public void setRequestDataState(boolean canRequest) {
        mCanRequest = canRequest;
        // When the request is allowed while the fragment isn't resumed, it waits for onResume to
        // send it.
        if (canRequest && isResumed()) {
            requestHoursOnce();
        }
    }

    private void requestHoursOnce() {
        if (mCanRequest && !mRequested) {
            refresh24HourData();
        }
    }

    /** Asks for the day's hours (today's come from the cache of the weather now). */
    public void refresh24HourData() {
        // Returns without setting mRequested, so a later resume or allowance can still try once
        // the presenter and date exist.
        if (mPresenter == null || mCurrentDate == null) {
            return;
        }
        // Marked before the call, so a slow or failing reply can't lead requestHoursOnce to send a
        // second request.
        mRequested = true;
        mPresenter.requestOneDay24HourData(mAreaCode, mCurrentDate, false);
    }

    /** Pulled down on the 15-day page: the hours are asked for again. */
    public void downRefreshData() {
        // Clearing first lets requestHoursOnce pass again; it still sends nothing unless
        // mCanRequest is true.
        mRequested = false;
        requestHoursOnce();
    }

    public void refreshData(ArrayList<CommItemBean> list, D45WeatherX dayBean) {
        // A null list changes nothing, and the old day bean is kept too.
        if (list == null) {
            return;
        }
        mDayBean = dayBean;
        // the new list's 24-hour card keeps the hours already shown until new ones come
        Detail15Hour24ItemBean old = mAdapter == null ? null : mAdapter.getDetail15Hour24ItemBean();
        mList = list;
        if (mAdapter != null) {
            mAdapter.replace(mList);
            Detail15Hour24ItemBean now = mAdapter.getDetail15Hour24ItemBean();
            // Old hours carry over only when the new item has none; hours already in the new item
            // are kept.
            if (old != null && now != null && now.hourEntity == null) {
                now.hourEntity = old.hourEntity;
            }
        }
        updateBackground();
    }

    @Override
    public void show24HourData(List<Hours72Bean.HoursEntity> hours) {
        if (mAdapter == null) {
            return;
        }
        Detail15Hour24ItemBean bean = mAdapter.getDetail15Hour24ItemBean();
        if (bean == null) {
            return;
        }
        // Copies the list, so later changes to the caller's list don't reach the shown item; null
        // clears the hours.
        bean.hourEntity = hours == null ? null : new ArrayList<>(hours);
        bean.isToday = mDayBean != null && DateUtils2.isSameDay(mDayBean.getCurDate(), DateUtils2.getToday());
        // A negative index means the item isn't found in the list, and nothing is redrawn.
        int index = mAdapter.getPosition(bean);
        if (index >= 0) {
            mAdapter.notifyItemChanged(index);
        }
    }

    /** Back to the top of the day, with the news list closed. */
    public void reset() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        mScrollY = 0;
        mAlpha = 0;
        setIsNewsCollapsed(false);
        if (mCallback != null) {
            // The callback gets alpha 0 and a hidden date, matching the zeroed scroll state.
            mCallback.onChildScroll(0);
            mCallback.onDateVisible(false);
        }
    }

    public void setIsNewsCollapsed(boolean collapsed) {
        mNewsCollapsed = collapsed;
    }

    public float getAlpha() {
        return mAlpha;
    }

    @Override
    public void onScrollStateChanged(int newState) {
        // Forwards the state in the same way as the list's own scroll listener does.
        if (mCallback != null) {
            mCallback.scrollStateChanged(newState);
        }
    }

    /** A video of the day's banner opens the forecast video page with it. */
    @Override
    public void onVideoClick(WeatherVideoBean entity, boolean isCollection) {
        WeatherForecastActivity.launch(getActivity(), false, isCollection, entity);
    }

    /**
     * Messages from the presenter are ignored.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }
}
