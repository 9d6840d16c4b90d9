/*
 * Shows the air quality page for the current city as one scrolling list. setupView binds the
 * views, registers with the EventBus and runs init, which sets up the status view, the refresh
 * header, the recycler and the float ad, then asks the presenter for the combined AQI keys.
 * Results come back through setAirQualityCollection. Its TYPE_AIR_QUALITY branch builds or updates
 * the row beans in mList, which the adapter shares, and then fills each row from the collection.
 * Scroll listeners and the event subscriber turn pull-to-refresh and the bottom tab on or off
 * depending on whether the news row is at the top. That state is kept in viewType, mVisible and
 * preVisible, and back handling reads it.
 */
package com.jaldatec.module.weather.modules.airquality.mvp.ui.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.component.statistic.AirqualityPageStatisticUtil;
import com.component.statistic.ErrorPageStatisticUtil;
import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.PageIdInstance;
import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.main.adapter.MultiTypeAdapter;
import com.jaldatec.module.weather.main.view.MarqueeTextView;
import com.jaldatec.module.weather.modules.airquality.mvp.presenter.AirQualityFragmentPresenter;
import com.jaldatec.module.weather.modules.airquality.mvp.ui.adapter.AirQualityAdapter;
import com.jaldatec.module.weather.modules.bean.AirNewsItemBean;
import com.jaldatec.module.weather.modules.bean.AirQuality15DaysAqiBean;
import com.jaldatec.module.weather.modules.bean.AirQuality24HoursBean;
import com.jaldatec.module.weather.modules.bean.AirQualityAdBean;
import com.jaldatec.module.weather.modules.bean.AirQualityCollection;
import com.jaldatec.module.weather.modules.bean.AirQualityHealthBean;
import com.jaldatec.module.weather.modules.bean.AirQualityPositionBean;
import com.jaldatec.module.weather.modules.bean.AirQualityRealTimeBean;
import com.jaldatec.module.weather.modules.bean.CommonAirQualityBean;
import com.jaldatec.module.weather.modules.bean.RealAqiBean;
import com.jaldatec.module.weather.modules.weatherdetail.bean.Detail15AdItemBean;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.adapter.WeatherDetailTypeAdapter;
import com.jaldatec.module.weather.modules.widget.FloatAdLayout;
import com.jaldatec.module.weather.plugs.MainPlugin;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.service.agreendb.entity.AttentionCityEntity;
import com.quatatec.statusview.StatusView;
import com.quatatec.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AirQualityContract;
import unnamed.AirQualityCallback;
import unnamed.AttentionCityManager;
import unnamed.ClickUtils;
import unnamed.CoordinateUtils;
import unnamed.CurrentCityManager;
import unnamed.DensityUtils;
import unnamed.FloatAdAnimManager;
import unnamed.ListUtil;
import unnamed.LocationHelper3;
import unnamed.LogUtils;
import unnamed.LottieHelper;
import unnamed.NetworkUtils;
import unnamed.NumberUtils;
import unnamed.PermissionDialogManager;
import unnamed.ScreenUtils;
import unnamed.AppBarStateChangeListener;
import unnamed.ComponentHolder;
import unnamed.ToastUtils2;
import unnamed.OnRefreshListener;
import unnamed.RefreshLayout;

/**
 * @Description 新空气质量
 */
public class NewAirQualityFragment extends AppBaseFragment<AirQualityFragmentPresenter> implements AirQualityContract.AirQualityModuleDependency, OnRefreshListener {

    /**
     * City title. Its current text is read in initCurrentData, where an empty title counts as a
     * first entry, and in setTitle, which skips setText when the text would not change.
     */
    @BindView(R.id.tv_title)
    public MarqueeTextView tvTitle;
    @BindView(R.id.tool_bar)
    public ConstraintLayout toolBar;
    @BindView(R.id.iv_back)
    public ImageView mImageBack;
    /**
     * Not bound by ButterKnife. startLoadingAnimation looks it up inside the status view's loading
     * layout each time loading is shown, so that layout must already be set.
     */
    public LottieAnimationView mLottieView;

    @BindView(R.id.air_quality_root_view)
    public LinearLayout airQualityRootView;
    @BindView(R.id.fl_status_view_air_quality)
    public StatusView mStatusView;
    /**
     * Parent list that hosts a nested child list supplied by the adapter. Its reset() is what
     * onBackDownFromActivity uses to fold the news part away.
     */
    @BindView(R.id.rv_air_quality)
    public ParentRecyclerView mRecyclerView;
    /**
     * Floating ad container. initFloatViewHeight sets its top margin, and mHomeFloatAnimManager
     * shows or hides it according to the scroll state.
     */
    @BindView(R.id.home_float_llyt)
    public FloatAdLayout mFloatLlyt;

    /**
     * Root container whose bottom margin setBottomMargin changes, to leave room for the bottom tab
     * or not.
     */
    @BindView(R.id.fl_root_view_air_quality)
    public FrameLayout mRootView;
    @BindView(R.id.becity_weather_placeholder_llyt)
    public LinearLayout weatherPlaceholderLlyt;
    //刷新
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.classics_header)
    public ClassicsHeader mClassicsHeader;
    /**
     * Created once in initRecyclerView over the same mList instance, so any change to mList
     * reaches the screen only after one of the notify calls that follow it.
     */
    public AirQualityAdapter mMultiTypeAdapter;
    // 列表数据
    public ArrayList<CommonAirQualityBean> mList = new ArrayList<>();
    /**
     * Area code of the last request, written in requestAirData. initCurrentData compares it with
     * CurrentCityManager's code before the new request overwrites it, to decide isSameArea.
     */
    public String areaCode;

    /**
     * Wraps mFloatLlyt. Scroll listeners and mCallback toggle it with showFloat.
     */
    public FloatAdAnimManager mHomeFloatAnimManager;
    //实时
    public RealAqiBean mRealTimeWeatherBean;
    // 动画
    public LottieHelper mLottieHelper;
    /**
     * Real-time AQI parsed in showAirQuality and copied into the 24-hour bean by showCompose.
     * Because showRealTime runs before showCompose, that bean receives the fresh value.
     */
    public long mCurrentAirQuality;
    // 是否同一个区域
    public boolean isSameArea = false;
    /**
     * Filled from CoordinateUtils only for a positioned attention city, otherwise set to an empty
     * string in requestAirData.
     */
    public String longitude = null;
    public String latitude = null;

    //数据是否处理完,默认false
    public boolean isDataLoad = false;
    /**
     * Set in setupView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Last scroll state seen by the list listener. It lets CommItemAdEvent be posted only when the
     * state actually changes.
     */
    public int currentScrollState = 0;
    /**
     * Load types that setAirQualityCollection dispatches on. requestAirData always passes
     * TYPE_AIR_QUALITY, whose branch fills every section.
     */
    public static final int TYPE_AIR_COMPOSE = 0;
    public static final int TYPE_AIR_POSITION = 1;
    public static final int TYPE_AIR_QUALITY = 2;
    public static final int TYPE_HEALTH_ADVICE = 3;

    /**
     * Set true in showAirQuality and then copied into every row bean, so rows built there carry
     * true.
     */
    public boolean mHaveQualityValue;
    public String keys = "sixteenDay,seventyTwoHours";   // 15天，24小时
    public String DAY15_AQI_KEY = "day_aqi";//15日
    public String realTimeKey = "realTime";      //实时
    /**
     * Comma-separated key list sent with every request from requestAirData.
     */
    public String COMBINATION_AQI_KEY = "real_aqi,day_aqi,aqi_station,health_living,h24_weather";// 实时、15日、24小时，同城市
    public String positionKey = "aqi_station"; //同城市
    public String healthAdviceKey = "health_living";// 健康生活

    /**
     * 获取到数据后，整理成集合的形式
     */
    private List<CommonAirQualityBean> assembleDataList() {
        //显示实时数据
        addWeatherItem(mList);
        // 广告
        addAdOneItem(mList);
        //健康生活
        addHealthItem(mList);
        // 广告
        addAdTwoItem(mList);
        // 24小时
        add24HoursItem(mList);
        // 15日
        add15DaysItem(mList);
        // 同城市
        addAirPositionItem(mList);
        // mList now holds seven rows in a fixed order: real-time 0, ad 1, health 2, ad 3, 24 hours
        // 4, 15 days 5, same-city stations 6. updateNewsItem relies on index 7 for the news row,
        // and showAirQuality checks index 5.
        return mList;
    }

    /**
     * Linear scan for the first AirNewsItemBean. It returns -1 when the list has no news row, and
     * changeTabbyEvent then stops.
     */
    private int getNewsItemPosition() {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) instanceof AirNewsItemBean) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 采用广播通知、关闭新闻资讯局部
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void changeTabbyEvent(String message) {
        // Only this exact message is handled; any other string posted to the bus is ignored.
        // viewType is set to 7 even when the expand below does not happen.
        if (TextUtils.equals("air_quality_position_packUp", message)) {
            viewType = 7;
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int newsPosition = getNewsItemPosition();
            // Expands only when the news row is the first fully visible item. For example, with
            // news at index 7 and the first completely visible position also 7, the tab status is
            // expanded and refresh is disabled.
            if (layoutManager != null && newsPosition >= 0 && layoutManager.findFirstCompletelyVisibleItemPosition() == newsPosition) {
                if (mMultiTypeAdapter.getCurrentTabStatus() != null) {
                    mMultiTypeAdapter.getCurrentTabStatus().setExpanded(true);
                }
                // Both calls disable pull-to-refresh. onDateVisible also records mVisible, so a
                // later back press will fold the news part.
                onNewsTitleVisible(true);
                onDateVisible(true);
            }
        }
    }

    /**
     * 请求空气质量页面接口
     */
    private void requestAirData(boolean isAutoRefresh) {
        LogUtils.log(TAG, "requestAirData");
        // Stored in the field before use, so the next initCurrentData compares against the code
        // actually requested.
        areaCode = CurrentCityManager.getInstance().getAreaCode();
        // With no current area code, nothing is requested, the refresh header is closed and the loading view stays as it is.
        if (TextUtils.isEmpty(areaCode)) {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.finishRefresh();
            }
            return;
        }
        AttentionCityEntity attentionCityEntity = AttentionCityManager.getInstance().getCityByAreaCode(areaCode);
        // Coordinates are sent only when the city's isPosition flag is 1. Any other city sends
        // empty strings, never null.
        if (attentionCityEntity != null && 1 == attentionCityEntity.getIsPosition()) {
            longitude = CoordinateUtils.getLongitude();
            latitude = CoordinateUtils.getLatitude();
        } else {
            longitude = "";
            latitude = "";
        }
        // The combined key list and TYPE_AIR_QUALITY are handed to the presenter.
        // setAirQualityCollection's branch for that type is the one that builds the rows.
        mPresenter.getWeatherGroup(areaCode, longitude, latitude, COMBINATION_AQI_KEY, TYPE_AIR_QUALITY, isAutoRefresh);
    }

    /**
     * 广告
     **/
    private void addAdOneItem(ArrayList<CommonAirQualityBean> mList) {
        // Ad row with a fixed key. In assembleDataList it lands at index 1.
        AirQualityAdBean airQualityOne = new AirQualityAdBean("jike_air_healthy");
        mList.add(airQualityOne);
    }

    /**
     * 广告
     **/
    private void addAdTwoItem(ArrayList<CommonAirQualityBean> mList) {
        // Second ad row with its own fixed key, at index 3 after the health row.
        AirQualityAdBean airQualityOne = new AirQualityAdBean("jike_air_24H");
        mList.add(airQualityOne);
    }

    /**
     * 24小时空气质量
     **/
    private void add24HoursItem(ArrayList<CommonAirQualityBean> mList) {
        AirQuality24HoursBean air24HoursBean = new AirQuality24HoursBean();
        // The flag copied at creation is overwritten again for all rows by showAirQuality's loop.
        air24HoursBean.mHaveQualityValue = mHaveQualityValue;
        mList.add(air24HoursBean);
    }


    /**
     * 15日空气质量
     **/
    private void add15DaysItem(ArrayList<CommonAirQualityBean> mList) {
        AirQuality15DaysAqiBean airQuality15DaysAqiBean = new AirQuality15DaysAqiBean();
        airQuality15DaysAqiBean.mHaveQualityValue = mHaveQualityValue;
        mList.add(airQuality15DaysAqiBean);
    }

    private void addWeatherItem(List<CommonAirQualityBean> mList) {
        AirQualityRealTimeBean airRealTimeBean = new AirQualityRealTimeBean();
        // Keeps a reference to the real-time bean at build time. On a same-area update,
        // showAirQuality swaps this reference in place on row 0 instead of rebuilding.
        airRealTimeBean.realtimeBean = mRealTimeWeatherBean;
        mList.add(airRealTimeBean);
    }

    /**
     * 同城市监测点
     */
    private void addAirPositionItem(ArrayList<CommonAirQualityBean> mList) {
        CommonAirQualityBean item = new AirQualityPositionBean();
        // Empty station row. showPosition later fills its station list and coordinates through the
        // adapter's getPositionItemBean.
        item.mHaveQualityValue = mHaveQualityValue;
        mList.add(item);
    }

    /**
     * 健康生活
     */
    private void addHealthItem(ArrayList<CommonAirQualityBean> mList) {
        CommonAirQualityBean item = new AirQualityHealthBean();
        // Empty health row. showHealth later fills its advice list.
        item.mHaveQualityValue = mHaveQualityValue;
        mList.add(item);
    }

    /**
     * -----------------新闻资讯----------------
     * 新闻资讯局部
     */
    private void addNewsItem(ArrayList<CommonAirQualityBean> mList) {
        AirNewsItemBean airNewsItemBean = new AirNewsItemBean();
        // The bottom margin is set to the tab height when news is closed and to 0 when open. The
        // news row is appended only in the open case.
        boolean isNewsOpen = isNewsOpen();
        // 设置底部tab是否显示
        setBottomMargin(!isNewsOpen);
        if (isNewsOpen) {
            mList.add(airNewsItemBean);
        }
    }

    /**
     * 是否显示新闻资讯
     */
    private boolean isNewsOpen() {
        return true;
    }

    /**
     * 按开关增删新闻资讯项，并标记全部项需刷新
     */
    private void updateNewsItem() {
        if (mList != null) {
            boolean isNewsOpen = isNewsOpen();
            // Index 7 comes from the seven-row layout of assembleDataList: a size above 7 means
            // the news row sits at index 7. With news open and 7 or fewer rows, addNewsItem
            // appends it.
            if (mList.size() > 7) {
                if (!isNewsOpen) {
                    mList.remove(7);
                    setBottomMargin(true);
                }
            } else if (isNewsOpen) {
                addNewsItem(mList);
            }
            // Every row, not only the news row, is flagged so the adapter can redraw it.
            for (CommItemBean commItemBean : mList) {
                commItemBean.refresh = true;
            }
        }
    }
    /**
     * -----------------新闻资讯----------------
     **/


    private void init() {
        mClassicsHeader.setDotColor(R.color.color_second_level);
        mClassicsHeader.setIsNeedSuccessLogo(false);
        //悬浮广告
        mHomeFloatAnimManager = new FloatAdAnimManager(mFloatLlyt);
        mHomeFloatAnimManager.setEnabled(true);
        mStatusView.setLoadingView(R.layout.jk_air_quality_loading_layout);
        // Both the empty and the error retry go through autoRefresh, which ends in onRefresh and
        // requestAirData(true). Only the statistics tag differs between them.
        mStatusView.config(new StatusViewBuilder.Builder().setOnEmptyRetryClickListener(view -> {
            // Fast repeated taps are dropped before any statistic or refresh happens.
            if (ClickUtils.isFastClick()) {
                return;
            }
            ErrorPageStatisticUtil.errorRetry("airquality_page", "nodata");
            // 重新加载
            mSmartRefreshLayout.autoRefresh();
        }).setOnErrorRetryClickListener(view -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            ErrorPageStatisticUtil.errorRetry("airquality_page", "neterror");
            // 重新加载
            mSmartRefreshLayout.autoRefresh();
        }).build());
        // Runs after the loading layout is set, because startLoadingAnimation looks up view_lottie
        // inside it.
        showLoadingView();
        initRecyclerView();
        initFloatViewHeight();
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
        });
        // Touches on the content are ignored while a refresh runs.
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        // This fragment's onRefresh is the handler for pull-to-refresh.
        mSmartRefreshLayout.setOnRefreshListener(this);

        airQualityRootView.post(() -> {
            if (airQualityRootView == null) {
                return;
            }
            LogUtils.d("TTTTTTTTTTTTTTTTTTTTTTTTTTTTT", "HEIGHT:" + airQualityRootView.getLayoutParams().height);
        });
        // Runs last, because it scrolls the recycler, sets the title and requests data, all of
        // which need the views set up above.
        initCurrentData(-1);
    }

    private void initFloatViewHeight() {
        if (mFloatLlyt == null) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFloatLlyt.getLayoutParams();
        if (params == null) {
            return;
        }
        // Top margin is the status bar height plus 361 dp. For example, at density 3 with a 72 px
        // status bar, it is 72 + 1083 = 1155 px.
        params.topMargin = ScreenUtils.getStatusBarHeight(MainApp.getContext()) + DensityUtils.dp2px(MainApp.getContext(), 361.0F);
        mFloatLlyt.setLayoutParams(params);
    }

    private void initRecyclerView() {
        // The guard keeps the adapter, the layout manager and the scroll listeners from being
        // created twice if init runs again.
        if (mMultiTypeAdapter == null) {
            mMultiTypeAdapter = new AirQualityAdapter(getActivity(), this, mList);
            mMultiTypeAdapter.setFragmentCallback(mCallback);
            mRecyclerView.initLayoutManager(getContext());
            // The parent list asks the adapter which child list is current, so nested scrolling is
            // handed to the right child.
            mRecyclerView.setEnableListener(new ParentRecyclerView.EnableListener() {
                @Override
                public ChildRecyclerView getCurrentChildRecyclerView() {
                    return mMultiTypeAdapter.getCurrentChildRecyclerView();
                }
            });
            mRecyclerView.setAdapter(mMultiTypeAdapter);
            mRecyclerView.setItemViewCacheSize(3);
            // Listeners are attached only together with the first adapter, so there is one set of
            // them.
            initListener();
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The mPresenter that requestAirData calls comes from this injection.
        ComponentHolder.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initCurrentData(int tabPosition) {
        // isDataLoad is reset for the new load. The area counts as different when the stored code
        // differs or the title is still empty. For example, on the first call, a null areaCode
        // against a current code gives false, scrolls to the top and forces a rebuild in
        // showAirQuality.
        isDataLoad = false;
        if (!TextUtils.equals(areaCode, CurrentCityManager.getInstance().getAreaCode()) || TextUtils.isEmpty(tvTitle.getText().toString())) {
            //上一次进入的区域与本次不同
            mRecyclerView.scrollToPosition(0);
            isSameArea = false;
        } else {
            //同一区域
            isSameArea = true;
        }
        // The title and the location icon are updated before the request, so they change even when
        // the area code is empty and no request is made.
        setTitle();
        //是否定位切头部定位icon
        updateLocationIcon(CurrentCityManager.getInstance().isLocationCity());
        requestAirData(false);
        initFloatingOperate();

    }


    public void initListener() {
        // Pull-to-refresh is allowed only while the list's header is fully expanded. It is turned
        // off when collapsed, and intermediate states leave it unchanged.
        mRecyclerView.setChangeListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(State state) {
                super.onStateChanged(state);
                if (state == State.EXPANDED) {
                    LogUtils.print("dkk", "==> 展开");
                    setEnableRefresh(true);
                } else if (state == State.COLLAPSED) {
                    LogUtils.print("dkk", "==> 折叠");
                    setEnableRefresh(false);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Repeated callbacks with the same state are ignored, so the ad event and the
                // float toggle fire once per change.
                if (currentScrollState == newState) {
                    return;
                }
                // Broadcasts the new scroll state to any ad items subscribed to CommItemAdEvent.
                EventBus.getDefault().post(new CommItemAdEvent(newState));

                currentScrollState = newState;
                //滑动浮标广告
                mHomeFloatAnimManager.showFloat(newState == RecyclerView.SCROLL_STATE_IDLE);
                LogUtils.print("dkk", "---> newState = " + newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemIndex < 0) {
                    return;
                }

                // The first visible row's view type is stored in the viewType field, which
                // changeTabbyEvent also writes. Here it drives onDateVisible, which records
                // mVisible for back handling.
                viewType = mMultiTypeAdapter.getItemViewType(firstVisibleItemIndex);
                if (viewType == 7) {
                    //资讯部分处于可见状态
                    onDateVisible(true);
                } else {
                    //资讯部分处于不可见状态
                    onDateVisible(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mMultiTypeAdapter == null) {
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                int firstVisibleItemIndex = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItemIndex < 0) {
                    return;
                }
                // On every scroll step, a first visible row of view type 7 disables refresh and
                // hides the host's bottom tab. Any other type re-enables both.
                viewType = mMultiTypeAdapter.getItemViewType(firstVisibleItemIndex);
                if (viewType == 7) {
                    //资讯部分处于可见状态
                    onNewsTitleVisible(true);
                    MainPlugin.INSTANCE.onTabVisibility(false);
                    // Permission dialogs are prepared only while the news part is at the top.
                    PermissionDialogManager.getInstance().prepareDialogs(getActivity());
                } else {
                    //资讯部分处于不可见状态
                    onNewsTitleVisible(false);
                    MainPlugin.INSTANCE.onTabVisibility(true);
                }

                if (mMultiTypeAdapter.getCurrentTabStatus() != null) {
                    // Keeps the tab status's expanded flag in step with whether view type 7 is the
                    // first visible row.
                    mMultiTypeAdapter.getCurrentTabStatus().setExpanded(viewType == 7);
                }

            }
        });
    }


    private void initFloatingOperate() {


    }

    /**
     * 底部TAB展示状态
     *
     * @param isGone 底部是否展示
     */
    public void setBottomMargin(boolean isGone) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mRootView.getLayoutParams();

        if (lp != null) {
            int bottomMargin = 0;
            if (isGone) {
                // isGone true reserves the bottom tab's height as the margin, and false sets it to
                // 0. The layout params are reassigned so the change takes effect.
                bottomMargin = (int) getResources().getDimension(R.dimen.dimen_main_bottom_tab);
            }

            lp.bottomMargin = bottomMargin;
            mRootView.setLayoutParams(lp);
        }
    }

    /**
     * 展示新闻资讯部分
     *
     * @param isExpand
     */
    public void onDateVisible(boolean isExpand) {
        if (mSmartRefreshLayout == null) {
            return;
        }
        // Read by isShowNews, so the back key folds the news part only after this has been set
        // true.
        mVisible = isExpand;

        if (isExpand) {
            mSmartRefreshLayout.setEnableRefresh(false);
        } else {
            mSmartRefreshLayout.setEnableRefresh(true);
        }

        // Edge detection: setIsNewsCollapsed runs only when the value flips. For example, true
        // then true posts once, and a later false posts again.
        if (preVisible != isExpand) {
            setIsNewsCollapsed(isExpand);
        }
        preVisible = isExpand;
    }

    /**
     * Value from the previous onDateVisible call. It starts false, so the first true call triggers
     * an update.
     */
    public boolean preVisible;

    /**
     * 展示新闻资讯部分
     *
     * @param isExpand
     */
    public void onNewsTitleVisible(boolean isExpand) {
        // Only toggles refresh. Unlike onDateVisible, it leaves mVisible and the news row alone.
        if (mSmartRefreshLayout == null) {
            return;
        }
        if (isExpand) {
            mSmartRefreshLayout.setEnableRefresh(false);
        } else {
            mSmartRefreshLayout.setEnableRefresh(true);
        }
    }

    /**
     * 设置是否可以刷新
     *
     * @param isEnable
     */
    public void setEnableRefresh(boolean isEnable) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableRefresh(isEnable);
        }
    }

    /**
     * True while the news part is shown, as recorded by onDateVisible. Back handling reads it.
     */
    public boolean mVisible = false;

    /**
     * 返回键处理
     */
    public boolean onBackDownFromActivity() {
        // Returning true tells the calling activity that the press was used to fold the news part.
        boolean back = isShowNews();
        LogUtils.d("ttttt", "空气质量是否显示:" + back);
        if (back) {
            //将新闻部分隐藏
            if (mRecyclerView != null) {
                // Scrolls the nested lists back so the news part is no longer shown.
                mRecyclerView.reset();
            }
        }
        return back;
    }


    private boolean isShowNews() {
        return mVisible;
    }


    private void showAirQuality(RealAqiBean realTimeWeatherBean, boolean isCache) {
        setTitle();
        mHaveQualityValue = true;
        // Parses the field, not the parameter. showRealTime passes that same object, so both hold
        // the same value.
        mCurrentAirQuality = NumberUtils.toLong(mRealTimeWeatherBean.getAirAqi());

        // When the area is the same and rows exist, only row 0's real-time bean is replaced.
        // Otherwise the list is cleared and rebuilt. onRefresh sets isSameArea true, so
        // pull-to-refresh keeps the existing rows.
        if (isSameArea && mList.size() > 0) {
            CommItemBean itemBean = mList.get(0);
            if (itemBean instanceof AirQualityRealTimeBean) {
                ((AirQualityRealTimeBean) itemBean).realtimeBean = realTimeWeatherBean;
            }
        } else {
            mList.clear();
            assembleDataList();
        }
        // Every row gets the current flag, including rows kept from a previous load.
        for (CommonAirQualityBean bean : mList) {
            bean.mHaveQualityValue = mHaveQualityValue;
        }
        // 空气质量
        if (mList.size() > 5) {
            // Only a Detail15AdItemBean at index 5 has its ad flag updated.
            CommItemBean bean5 = mList.get(5);
            if (bean5 instanceof Detail15AdItemBean) {
                ((Detail15AdItemBean) bean5).isShowAd = mHaveQualityValue;
            }
        }

        if (!isDataLoad) {
            if (!mHaveQualityValue) {
                for (CommItemBean commItemBean : mList) {
                    commItemBean.refresh = true;
                }
            }
            // Set after the first delivery of a load. initCurrentData and onRefresh reset it.
            isDataLoad = true;
        }
        if (mMultiTypeAdapter != null) {
            // A full refresh is needed here because rows may have been rebuilt.
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }

    private void setTitle() {
        String importCode = CurrentCityManager.getInstance().getCityName();
        // Fallback naming when the city name is empty and an area code exists. If the code matches
        // the located area, the location name is used, plus the detail when present: for example,
        // "A" and "B" give "A B". Otherwise the attention city's name is used.
        if (TextUtils.isEmpty(importCode) && !TextUtils.isEmpty(areaCode)) {
            AttentionCityEntity hasCityEntity = AttentionCityManager.getInstance().getCityByAreaCode(areaCode);
            if (TextUtils.equals(areaCode, LocationHelper3.getInstance().getAreaCode())) {
                if (TextUtils.isEmpty(LocationHelper3.getInstance().getLocationDetail())) {
                    importCode = LocationHelper3.getInstance().getLocationName();
                } else {
                    importCode = String.format("%s %s", LocationHelper3.getInstance().getLocationName(), LocationHelper3.getInstance().getLocationDetail());
                }
            } else if (hasCityEntity != null) {
                importCode = hasCityEntity.getCityName();
            }
        }
        // A different area always sets the title. The same area sets it only when the text
        // changed, which avoids a redundant setText.
        if (isSameArea == false) {
            tvTitle.setText(importCode);
        } else {
            if (!TextUtils.equals(tvTitle.getText().toString(), importCode)) {
                tvTitle.setText(importCode);
            }
        }
    }

    private void updateErrorUI(boolean isNetworkErr) {
        if (mStatusView != null) {
            mStatusView.setVisibility(View.VISIBLE);
            // Called from setAirQualityCollection with isConnected. A connected device therefore
            // gets the empty view, and a disconnected one the error view.
            if (isNetworkErr) {
                mStatusView.showEmptyView();
            } else {
                mStatusView.showErrorView();
            }
        }
    }


    /**
     * 更新24小时及15日空气质量数据
     *
     * @param airQualityCollection
     */
    private void showCompose(AirQualityCollection airQualityCollection) {
        // A null collection leaves the 24-hour and 15-day rows untouched.
        if (airQualityCollection == null) {
            return;
        }
        // 空气质量 24小时
        AirQuality24HoursBean air24HoursBean = mMultiTypeAdapter.get24HoursItemBean();
        if (air24HoursBean != null) {
            air24HoursBean.mHours72ItemBean = airQualityCollection.getHours72ItemBean();
            air24HoursBean.mCurrentAirQuality = mCurrentAirQuality;
            int position = mMultiTypeAdapter.getPosition(air24HoursBean);
            LogUtils.d("tttttt", "外部更新24小时：position:" + position + " content:" + airQualityCollection.getHours72ItemBean());
            // A partial update with a payload redraws only the 24-hour row, not the whole list.
            mMultiTypeAdapter.notifyItemChanged(position, WeatherDetailTypeAdapter.ItemType.AIR_QUALITY_24HOURS);
        }
        //15日空气质量
        AirQuality15DaysAqiBean airQuality15DaysAqiBean = mMultiTypeAdapter.get15DaysItemBean();
        if (airQuality15DaysAqiBean != null) {
            // The 15-day row gets the day list and a payload update, like the 24-hour row.
            airQuality15DaysAqiBean.dayAqiBeanList = airQualityCollection.getDayAqiBeanList();
            int position = mMultiTypeAdapter.getPosition(airQuality15DaysAqiBean);
            mMultiTypeAdapter.notifyItemChanged(position, WeatherDetailTypeAdapter.ItemType.AIR_QUALITY_15DAYS);
        }
    }


    /**
     * 添加同城市数据
     *
     * @param airQualityCollection
     */
    private void showPosition(AirQualityCollection airQualityCollection) {
        if (airQualityCollection == null) {
            return;
        }
        AirQualityPositionBean itemBean = mMultiTypeAdapter.getPositionItemBean();
        if (itemBean != null) {
            itemBean.aqiCityLatitude = airQualityCollection.getAqiCityLatitude();
            itemBean.aqiCityLongitude = airQualityCollection.getAqiCityLongitude();
            itemBean.isSameArea = isSameArea;
            itemBean.mAqiPositionBeanList = airQualityCollection.getAqiPositionBeanList();
            mMultiTypeAdapter.getPosition(itemBean);
            // The station data is copied in, then the whole list is refreshed.
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 实时数据
     *
     * @param airQualityCollection
     */
    private void showRealTime(AirQualityCollection airQualityCollection, boolean isCache) {
        // Without a real-time bean the method stops, so no rows are built or updated on this path.
        mRealTimeWeatherBean = airQualityCollection.getRealAqiBean();
        if (mRealTimeWeatherBean == null) {
            return;
        }
        showAirQuality(mRealTimeWeatherBean, isCache);
    }


    /**
     * 添加健康生活数据
     *
     * @param airQualityCollection
     */
    private void showHealth(AirQualityCollection airQualityCollection) {
        if (airQualityCollection == null) {
            return;
        }
        //健康生活
        AirQualityHealthBean airQualityHealthBean = mMultiTypeAdapter.getHealthItemBean();
        if (airQualityHealthBean != null) {
            // The advice list replaces any earlier one, then the whole list is refreshed.
            airQualityHealthBean.healthAdviceBeanList = airQualityCollection.getHealthAdviceBeanList();
            mMultiTypeAdapter.getPosition(airQualityHealthBean);
            mMultiTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        // Cancels the animation and hides the status view.
        stopLoadingView();
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    private void showLoadingView() {
        if (mStatusView != null) {
            // The loading view is shown before the animation starts, so view_lottie exists when it
            // is looked up.
            mStatusView.showLoadingView();
        }
        startLoadingAnimation();
    }


    /**
     * 设置状态栏
     */
    public void setStatusBar() {
        // Sizes the placeholder to the status bar and sets the bar color through ScreenUtils.
        ScreenUtils.setStatusBarPlaceholder(getActivity(), weatherPlaceholderLlyt);
        ScreenUtils.setStatusBarColor(getActivity(), 0, weatherPlaceholderLlyt);
    }

    /**
     * 更新地址
     *
     * @param isLocation
     */
    private void updateLocationIcon(boolean isLocation) {

        if (isLocation) {
            Drawable loSell = getResources().getDrawable(R.mipmap.comm_title_location_black);
            // Bounds use the minimum width for both sides, so the location icon is drawn square at
            // the end of the title.
            loSell.setBounds(0, 0, loSell.getMinimumWidth(), loSell.getMinimumWidth());
            tvTitle.setCompoundDrawables(null, null, loSell, null);
        } else {
            tvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_air_qutality_new;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void lazyFetchData() {

    }


    public int viewType;

    /**
     * Passed to the adapter in initRecyclerView, so list items can trigger a scroll to the end or
     * toggle the float ad.
     */
    public AirQualityCallback mCallback = new AirQualityCallback() {

        @Override
        public void onClickTabForMore() {
            //点击更多处滑动到最后
            if (mRecyclerView == null) {
                return;
            }
            // This scrolls to the last row of the list.
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                // Targets the last row. For example, 8 rows scroll to position 7. An empty list
                // does nothing.
                int lastItemPosition = layoutManager.getItemCount() - 1;
                if (lastItemPosition >= 0) {
                    mRecyclerView.smoothScrollToPosition(lastItemPosition);
                }
            }
        }

        @Override
        public void onScrollStateChanged(int newState) {
            if (mHomeFloatAnimManager == null) {
                return;
            }
            // Idle shows the float and dragging hides it. Settling leaves it unchanged.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //滑动浮标广告
                mHomeFloatAnimManager.showFloat(true);
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                //滑动浮标广告
                mHomeFloatAnimManager.showFloat(false);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The page id is set before the page-start statistic. onPause later ends the page with the
        // last page id.
        PageIdInstance.getInstance().setPageId("airquality_page");
        NPStatistic.onViewPageStart("airquality_page");
        LogUtils.d("tieStatistic", "airQualityPageShow");
    }

    @Override
    public void onStatisticResume(String s) {

    }

    @Override
    public String getCurrentPageId() {
        return AirqualityPageStatisticUtil.currentPageId;
    }

    @Override
    public void updateNetwork(boolean isConnected, boolean isChanged) {
    }

    @Override
    public void onPause() {
        super.onPause();
        NPStatistic.onViewPageEnd("airquality_page", PageIdInstance.getInstance().getLastPageId());
        if (mSmartRefreshLayout != null) {
            // Closes a running refresh header so it is not left open after the page leaves the
            // foreground.
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setupView(View rootView) {
        // Binding comes before init, because init and everything it calls use the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so events are only received while
        // the view exists.
        EventBus.getDefault().register(this);
        init();
    }

    public void setIsNewsCollapsed(boolean isNewsCollapsed) {
        // Posted to run later. The payload update targets the last row, assuming the news row is
        // at the end. For example, with 8 rows it updates index 7 with the collapsed or expanded
        // payload.
        MainApp.post(() -> {
                    if (mMultiTypeAdapter == null || ListUtil.isEmpty(mList)) {
                        return;
                    }
                    mMultiTypeAdapter.notifyItemChanged(mList.size() - 1, isNewsCollapsed ? MultiTypeAdapter.ItemType.NewsCollapsed : MultiTypeAdapter.ItemType.NewsExpanded);
                }
        );

    }

    @Override
    public void setAirQualityCollection(AirQualityCollection airQualityCollection, int loadType, boolean isSuccess, boolean isEnd, boolean isLoadMore, boolean isCache) {
        //刷新列表
        if (mSmartRefreshLayout != null && !isLoadMore) {
            // Every response that is not a load-more closes the refresh header and passes the
            // success flag to it.
            mSmartRefreshLayout.finishRefresh(isSuccess);
        }
        //请求失败且无网络时提示
        if (!isSuccess && !NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils2.showShortToastCenter(mContext.getResources().getString(R.string.comm_network_error_tips));
        }

        if (loadType == TYPE_AIR_COMPOSE) {
            //中间数据 pm2.5、pm10
            showCompose(airQualityCollection);
        } else if (TYPE_AIR_POSITION == loadType) {
            //同城市
            showPosition(airQualityCollection);
        } else if (TYPE_AIR_QUALITY == loadType) {
            //实时、15天
            //是否定位切头部定位icon
            updateLocationIcon(CurrentCityManager.getInstance().isLocationCity());
            // isEnd marks the closing callback. If it brings no real-time data, the error view is
            // shown and error page timing starts. The method returns before the empty-list check
            // below.
            if (isEnd) {
                if (airQualityCollection == null || airQualityCollection.getRealAqiBean() == null) {
                    ErrorPageStatisticUtil.errorShowPageStart();
                    mStatusView.setVisibility(View.VISIBLE);
                    mStatusView.showErrorView();
                }
                return;
            } else {
                mStatusView.setVisibility(View.GONE);
                // Order matters here. showRealTime builds or updates the rows and sets
                // mCurrentAirQuality, and the position, health and compose steps then fill rows
                // that now exist.
                showRealTime(airQualityCollection, isCache);
                showPosition(airQualityCollection);
                showHealth(airQualityCollection);
                showCompose(airQualityCollection);
            }
        } else if (TYPE_HEALTH_ADVICE == loadType) {
            showHealth(airQualityCollection);
        }

        // An empty adapter after any other path switches to the empty or error view, depending on
        // connectivity.
        if (mMultiTypeAdapter.getItemCount() == 0) {
            updateErrorUI(NetworkUtils.isConnected(getActivity()));
        }
    }

    /**
     * 停止加载动画
     */
    private void stopLoadingView() {
        if (mLottieHelper != null) {
            // The loop animation is cancelled before the status view is hidden.
            mLottieHelper.cancel();
        }
        if (mStatusView != null) {
            mStatusView.setVisibility(View.GONE);
        }
    }

    private void startLoadingAnimation() {
        if (mStatusView != null) {
            mLottieView = mStatusView.findViewById(R.id.view_lottie);
            mLottieView.setImageAssetsFolder("loading");
            // The animation loops until stopLoadingView cancels it. The helper is created once and
            // reused for later loads.
            mLottieView.setRepeatCount(ValueAnimator.INFINITE);
            if (mLottieHelper == null) {
                mLottieHelper = new LottieHelper(mLottieView);
            }
            mLottieHelper.play(getContext(), null, "loading.json");
        }

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isDataLoad = false;
        // Refresh is treated as the same area, so showAirQuality only swaps row 0's data.
        // isDataLoad is reset for the new delivery.
        isSameArea = true;
        requestAirData(true);
        initFloatingOperate();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A status view still visible at stop closes the error page timing started in
        // setAirQualityCollection.
        if (mStatusView.getVisibility() == View.VISIBLE) {
            ErrorPageStatisticUtil.errorShowPageEnd("airquality_page", "neterror");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            // Releases the ButterKnife bindings made in setupView.
            unbinder.unbind();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        Activity activity = getActivity();
        if (activity != null) {
            // Closes the host activity, then records the back click.
            activity.finish();
            NPStatisticHelper.backClick("airquality_page");
        }
    }
}
