/*
 * A calendar home screen built from a pull-to-refresh list with one calendar item, a title bar
 * showing the selected year and month, and a floating ad layout whose animation follows scrolling.
 * initViews binds the views and the title bar. initData then builds the adapter around a single
 * shared CalendarItemBean, asks the presenter for constellation fortune data, and attaches a
 * scroll listener. The presenter answers through setConstellationResult or
 * setConstellationFailure, and either one ends the pull-to-refresh. mLocalData holds the selected
 * date; the date dialog and the event bus subscriber write it, and it seeds the next dialog.
 * mMonthCalendar arrives later from the adapter through mCallback and is what date jumps are sent
 * to.
 */
package com.jaldatec.module.weather.main.fragment.mvp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemBean;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.daldato.calendar.repository.bean.SimpleFortuneData;
import com.daldato.calendar.repository.bean.TriggerPositionData;
import com.daldato.calendar.toolkit.mvp.BaseFragment;
import com.daldato.calendar.toolkit.mvp.InjectPresenter;
import com.daldato.calendar.widget.CalendarMonthDialog;
import com.daldato.calendar.widget.TitleBar;
import com.component.statistic.HomePageStatisticUtil;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.main.adapter.MultiTypeAdapter;
import com.jaldatec.module.weather.main.bean.item.CalendarItemBean;
import com.jaldatec.module.weather.main.event.CalendarChangeEvent;
import com.jaldatec.module.weather.modules.widget.FloatAdLayout;
import com.jaldatec.module.weather.plugs.MainPlugin;
import com.pelvivel.jk.weabxzl.R;
import com.necer.calendar.MonthCalendar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.LocalDate;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import unnamed.AirQualityCallback;
import unnamed.AnalyticsTracker;
import unnamed.CalendarDateUtils;
import unnamed.CalendarIndexPresenter;
import unnamed.ClickDebouncer;
import unnamed.ConstellationContract;
import unnamed.ConstellationPresenter;
import unnamed.DensityUtils;
import unnamed.DialogBuilder;
import unnamed.DimenUtils;
import unnamed.AppBarStateChangeListener;
import unnamed.FloatAdAnimManager;
import unnamed.LogUtils;
import unnamed.RefreshLayout;
import unnamed.RefreshListener;
import unnamed.StatusBarHelper;
import unnamed.TriggerPositionContract;
import unnamed.TriggerPositionPresenter;
import unnamed.ViewClickBinder;

public class CalendarIndexFragment extends BaseFragment implements ConstellationContract.View, TriggerPositionContract.View, RefreshListener {
    public View viewTop;
    public TitleBar mTitleBar;
    public ParentRecyclerView mRecyclerView;
    public FloatAdLayout mFloatLlyt;
    public SmartRefreshLayout mRefreshLayout;
    public ClassicsHeader calendarClassicsHeader;
    public MultiTypeAdapter mMultiTypeAdapter = null;
    /**
     * Set by every scroll callback to whether the list can no longer scroll upward, meaning it
     * sits at its very top.
     */
    public boolean isTop;
    public FloatAdAnimManager mHomeFloatAnimManager;
    /**
     * The list's only item. The same instance sits in mDataList, so setting fortune data on it
     * changes the list entry without replacing it.
     */
    public CalendarItemBean calendarItemBean = new CalendarItemBean();
    public List<CommItemBean> mDataList = new ArrayList<>();
    /**
     * The date the user has selected. It is null until the date dialog is first opened or a
     * CalendarChangeEvent arrives.
     */
    public LocalDate mLocalData;
    /**
     * Null until the adapter reports its calendar through onCalendarReady, so each date jump
     * checks it first.
     */
    public MonthCalendar mMonthCalendar;

    /**
     * Receives item callbacks from the adapter; initRecyclerView registers it.
     */
    public AirQualityCallback mCallback = new AirQualityCallback() {
        @Override
        public void onClickTabForMore() {
            if (mRecyclerView == null) {
                return;
            }

            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            // Only a LinearLayoutManager is handled. Scrolling to the last visible position brings
            // a partly shown bottom row fully into view; for example, if rows 0 to 2 show and row
            // 2 is cut off, the list scrolls until row 2 is whole.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layoutManager);
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                mRecyclerView.smoothScrollToPosition(lastVisibleItemPosition);
            }
        }

        @Override
        public void onCalendarReady(MonthCalendar monthCalendar) {
            mMonthCalendar = monthCalendar;
        }

        @Override
        public void onScrollStateChanged(int newState) {
            if (mHomeFloatAnimManager != null) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mHomeFloatAnimManager.setScrollIdle(true);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mHomeFloatAnimManager.setScrollIdle(false);
                }
            }
        }
    };
    @InjectPresenter
    public CalendarIndexPresenter calendarIndexPresenter;
    @InjectPresenter
    public TriggerPositionPresenter triggerPositionPresenter;

    @Override
    public int setLayout() {
        return R.layout.jrl_activity_calendar_indexnew;
    }

    /**
     * Rebinds the visible rows with the Ad payload. The count is end minus start plus one, so
     * positions 2 to 5 give four rows. When only one row is visible, a single-item change is sent.
     */
    public void updateVisibleItem() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int startPosition = layoutManager.findFirstVisibleItemPosition();
        int endPosition = layoutManager.findLastVisibleItemPosition();

        if (startPosition == endPosition) {
            mMultiTypeAdapter.notifyItemChanged(startPosition, MultiTypeAdapter.ItemType.Ad);
        } else {
            mMultiTypeAdapter.notifyItemRangeChanged(startPosition, endPosition - startPosition + 1,
                    MultiTypeAdapter.ItemType.Ad);
        }
    }

    /**
     * Returns whether the nested list reported a news item. If it did, the list is reset. It
     * returns false while the list is not yet bound.
     */
    public boolean onBackDownFromActivity() {
        boolean newsItem = mRecyclerView != null ? mRecyclerView.isNewsItem() : false;
        if (newsItem) {
            if (mRecyclerView != null)
                mRecyclerView.reset();
        }

        return newsItem;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        mRecyclerView = (ParentRecyclerView) rootView.findViewById(R.id.air_quality_recycler_view);
        mFloatLlyt = (FloatAdLayout) rootView.findViewById(R.id.floating_right_llyt);
        mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh_layout);
        viewTop = rootView.findViewById(R.id.view_top);
        mTitleBar = rootView.findViewById(R.id.title_bar);
        calendarClassicsHeader = rootView.findViewById(R.id.calendar_ClassicsHeader);
        // Sets the header's colour and the icons it shows after a successful or failed refresh.
        calendarClassicsHeader.j(getResources().getColor(R.color.color_B7B7B7));
        calendarClassicsHeader.setSuccessLeftDra(R.mipmap.ic_calendarltem_refresh);
        calendarClassicsHeader.setFailLeftDra(R.mipmap.ic_calendarltem_refresh_fail);
        // Sizes the top spacer to the status bar height. setStatusBar makes the bar translucent,
        // so without the spacer the content would slide under it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewTop.getLayoutParams();
        layoutParams.height = StatusBarHelper.getStatusBarHeight(getContext());
        viewTop.setLayoutParams(layoutParams);
        // Looks up the classic header's centre view to add 20dp of top padding. If the lookup
        // fails, the exception is only logged and the refresh still works, just without the extra
        // padding.
        try {
            View headerRoot = mRefreshLayout.getRefreshHeader().getView();
            View header = headerRoot.findViewById(R.id.srl_classics_center);
            header.setPadding(0, DensityUtils.dp2px(getContext(), 20.0F), 0, 0);
        } catch (Exception e) {
            LogUtils.error("mRefreshLayout" + e.getMessage());
        }
        initTitleBar();
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return null;
    }

    @Override
    public <T> LifecycleTransformer<T> bindActivityEvent(@NonNull ActivityEvent event) {
        BehaviorSubject<ActivityEvent> life = BehaviorSubject.create();
        return RxLifecycle.bindUntilEvent(life, event);
    }

    @Override
    public void initData() {
        initRecyclerView();
        requestConstellation();
        mHomeFloatAnimManager = new FloatAdAnimManager(mFloatLlyt);
        mHomeFloatAnimManager.setEnabled(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than idle, settling included, marks scrolling as busy.
                mHomeFloatAnimManager.setScrollIdle(newState == RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (mLayoutManager == null) {
                    return;
                }
                if (mRecyclerView.canScrollVertically(-1)) {
                    isTop = false;
                } else {
                    isTop = true;
                }
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                // The position is negative when no row is laid out. In that case the tab and
                // tab-status updates are skipped.
                if (firstVisibleItemPosition < 0) {
                    return;
                }
                final int viewType = mMultiTypeAdapter.getItemViewType(firstVisibleItemPosition);
                Log.e("rili", "->viewType =" + viewType);
                // View type 7 at the top hides the bottom tab
                if (viewType == 7) {
                    mHomeFloatAnimManager.setTabHidden(true);
                    MainPlugin.INSTANCE.onTabVisibility(false);

                } else {
                    mHomeFloatAnimManager.setTabHidden(false);
                    MainPlugin.INSTANCE.onTabVisibility(true);

                }

                // The tab status view gets the same flag that decides tab visibility, so the two
                // stay in step.
                if (mMultiTypeAdapter.getCurrentTabStatus() != null) {
                    mMultiTypeAdapter.getCurrentTabStatus().updateStatus(viewType == 7);
                }
            }
        });

    }

    private void initFloatingOperate(FrameLayout mFloatLlyt) {
    }


    /**
     * Reads the current constellation's key and starts the presenter request. The answer comes
     * back through setConstellationResult or setConstellationFailure.
     */
    private void requestConstellation() {
        String key = ConstellationPresenter.getCurrentConstellation().getKey();
        calendarIndexPresenter.requestConstellation(key);
    }

    private void initRecyclerView() {
        mRecyclerView.initLayoutManager(getContext());

        mMultiTypeAdapter = new MultiTypeAdapter(getActivity(), this, mDataList, "");
        mRecyclerView.setAdapter(mMultiTypeAdapter);
        // Keeps three off-screen item views cached beside the recycled pool.
        mRecyclerView.setItemViewCacheSize(3);
        mMultiTypeAdapter.setFragmentCallback(mCallback);

        // Blocks touches on the content while a refresh is running.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is allowed only while the header area is expanded and is turned off once
        // it collapses. Any other state leaves the setting as it is.
        mRecyclerView.setChangeListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(State state) {
                super.onStateChanged(state);
                if (state == State.EXPANDED) {
                    Log.w("dkk", "==> 展开");
                    mRefreshLayout.setEnableRefresh(true);
                } else if (state == State.COLLAPSED) {
                    Log.w("dkk", "==> 折叠");
                    mRefreshLayout.setEnableRefresh(false);
                }
            }
        });


        // The list is seeded with the single calendar item before any data has arrived. The
        // fortune data fills in later on that same bean.
        mDataList.add(calendarItemBean);
        mMultiTypeAdapter.replace(mDataList);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Stores the fortunes on the shared bean and asks the adapter to refresh. finishRefresh(true)
     * makes the header show its success icon. The null check covers results that arrive while the
     * views are unbound.
     */
    @Override
    public void setConstellationResult(List<SimpleFortuneData> simpleFortuneDataList) {
        calendarItemBean.setSimpleFortuneDataList(simpleFortuneDataList);
        mMultiTypeAdapter.setCalendarAdRefresh();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void setFestival(String festivalAdrl) {

    }

    @Override
    public void setSolarTerm(String solarItem, String solarData) {

    }

    @Override
    public void setTriggerPositionResult(List<TriggerPositionData> triggerPositionDataList) {

    }

    @Override
    public void setHolidayResult() {

    }

    @Override
    public void setGanZhiData(String GanZhiData) {

    }

    /**
     * Ends the refresh in the failed state, which shows the failure icon set in initViews.
     */
    @Override
    public void setConstellationFailure() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(false);
        }
    }

    /**
     * Re-requests the constellation data. The refresh spinner stays until one of the two result
     * callbacks ends it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestConstellation();
        initFloatingOperate(mFloatLlyt);
    }


    /**
     * Pads the month to two digits before formatting the resource string, so month 3 becomes "03"
     * while month 11 stays "11".
     */
    private String getTitleBarTitle(LocalDate date) {
        String monthOfYear = String.valueOf(date.getMonthOfYear());
        if (monthOfYear.length() < 2) {
            monthOfYear = "0" + date.getMonthOfYear();
        }
        return getResources().getString(R.string.jrl_index_title_bar_title, String.valueOf(date.getYear()), monthOfYear);
    }

    private void initTitleBar() {
        mTitleBar.setCenterTitle(getTitleBarTitle(new LocalDate()));
        mTitleBar.setCenterTitleIcon(R.drawable.jrl_ic_drop_down, (int) DimenUtils.dp2px(getContext(), 8.0F));
        mTitleBar.setCenterTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are ignored so that only one dialog opens.
                if (ClickDebouncer.isRapidClick()) {
                    return;
                }
                AnalyticsTracker.trackClick("calendar", "导航栏_日期选择");
                // Falls back to today when no date has been selected yet.
                if (mLocalData == null) {
                    mLocalData = new LocalDate();
                }
                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based and LocalDate months are one-based, hence the
                // minus one here and the plus one in onAffirm. For example, LocalDate month 3
                // becomes Calendar month 2 and back again.
                calendar.set(mLocalData.getYear(), mLocalData.getMonthOfYear() - 1, mLocalData.getDayOfMonth());
                CalendarMonthDialog calendarMonthDialog = new CalendarMonthDialog(getContext(), calendar);
                calendarMonthDialog.setDialogGLCOnclickListener(new CalendarMonthDialog.CalendarDialogListener() {
                    @Override
                    public void onAffirm(Calendar calendar) {
                        mLocalData = new LocalDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                        if (mMonthCalendar != null) {
                            // Sends the date as unpadded year-month-day, so month 3, day 7 gives
                            // "-3-7" after the year.
                            mMonthCalendar.jumpDate(mLocalData.getYear() + "-" + mLocalData.getMonthOfYear() + "-" + mLocalData.getDayOfMonth());
                        }
                        // The return-to-today icon is shown only while the selected date is not
                        // today.
                        if (CalendarDateUtils.isToday(mLocalData)) {
                            mTitleBar.getRightPositionOneImage().setVisibility(View.GONE);
                        } else {
                            mTitleBar.getRightPositionOneImage().setVisibility(View.VISIBLE);
                        }
                        mTitleBar.setCenterTitle(getTitleBarTitle(mLocalData));
                    }

                    @Override
                    public void onFinish() {
                    }
                });
                new DialogBuilder.Builder(getContext())
                        .setDialog(calendarMonthDialog)
                        .show();
            }
        });
        // Returns the calendar to today, resets the title to the current month and hides the icon
        // that was just tapped.
        ViewClickBinder.bindClick(mTitleBar.getRightPositionOneImage(), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AnalyticsTracker.trackClick("calendar", "导航栏_返回今日");
                mMonthCalendar.toToday();
                mTitleBar.setCenterTitle(getTitleBarTitle(new LocalDate()));
                mTitleBar.getRightPositionOneImage().setVisibility(View.GONE);
            }
        });
        // Logs the back click, then closes the host activity. The cast expects the fragment's
        // context to be an Activity.
        mTitleBar.setDisplayBack(v -> {
            NPStatisticHelper.backClick("date_page");
            ((Activity) (getContext())).finish();
        });

    }

    /**
     * Runs on every resume, so the translucent, light status bar is restored after other screens
     * change it.
     */
    public void setStatusBar() {
        StatusBarHelper.setTranslucent(getActivity());
        StatusBarHelper.setLightMode(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps receiveCalendarChange from being
        // called after the fragment is destroyed. The two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBar();
        initFloatingOperate(mFloatLlyt);
        // The adapter is null until initRecyclerView runs, so the ad refresh is skipped before
        // then.
        if (mMultiTypeAdapter != null) {
            mMultiTypeAdapter.setCalendarAdRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onStatisticResume(String scene) {

    }

    public String getCurrentPageId() {
        return HomePageStatisticUtil.currentPageId;
    }

    /**
     * Does the same title and icon update as the dialog's onAffirm for a date chosen elsewhere. It
     * does not jump the month calendar.
     */
    @Subscriber
    public void receiveCalendarChange(CalendarChangeEvent event) {
        mLocalData = event.getLocalDate();
        if (CalendarDateUtils.isToday(mLocalData)) {
            mTitleBar.getRightPositionOneImage().setVisibility(View.GONE);
        } else {
            mTitleBar.getRightPositionOneImage().setVisibility(View.VISIBLE);
        }
        mTitleBar.setCenterTitle(getTitleBarTitle(mLocalData));
    }
}
