/*
 * Shows a multi-day weather detail screen for the current city, with one child page per day in a
 * ViewPager2 and a MagicIndicator tab strip above it. The presenter loads the day list for
 * mAreaCode, and initWeather16DayList either refreshes the existing child pages in place or
 * rebuilds the pages, the pager and the tabs. A page-change callback and per-tab click listeners
 * keep the pager and the strip in step through the shared selectedIndex. The fields isReset,
 * turnIndex, isSelectCurDate and mSelectDate carry the rebuild and selection decisions from events
 * and callbacks to the next data delivery. Child pages call back through WeatherDetailsCallback to
 * change the background, the header alpha, pull-to-refresh and swiping.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.event.WeatherDetailRefEvent;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.widget.customer.CustomerFrameLayout;
import com.comm.widget.customer.NewCommonNavigator;
import com.component.statistic.DayPageStatisticUtil;
import com.component.statistic.ErrorPageStatisticUtil;
import com.component.statistic.plus.NPConstant;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.PageIdInstance;
import com.jaldatec.module.weather.main.bean.Hours72Bean;
import com.jaldatec.module.weather.main.event.WeatherEvent;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.weatherdetail.adapter.WeatherDetailFragAdapter;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.ui.fragment.WeatherDetailsFragment;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.presenter.WeatherDetailPresenter;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quatatec.statusview.StatusView;
import com.quatatec.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.jetbrains.annotations.Nullable;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AirQualityUtils;
import unnamed.AdViewUtils;
import unnamed.CityCacheManager;
import unnamed.ClickUtils;
import unnamed.CurrentCityManager;
import unnamed.DaggerWeatherDetailComponent;
import unnamed.DateUtils2;
import unnamed.DensityUtils;
import unnamed.IndicatorAnimUtils;
import unnamed.LogUtils;
import unnamed.NetworkUtils;
import unnamed.NewsManager;
import unnamed.ScreenUtils;
import unnamed.ToastUtils2;
import unnamed.WeatherCityContract;
import unnamed.WeatherDetailsCallback;

/**
 * 15天天气列表
 */
public class Weather15DetailFragment extends AppBaseFragment<WeatherDetailPresenter> implements WeatherCityContract.View2, WeatherDetailsCallback {

    /**
     * Bundle keys written by getInstance and read back by initIntent; the four keys must stay
     * identical on both sides.
     */
    public static final String cityNameKey = "cityName";

    public static final String temperatureKey = "temperature";

    public static final String areaCodeKey = "areaCode";

    public static final String dateKey = "date";

    /**
     * A static initializer, so this copies DayPageStatisticUtil.currentPageId once when the class
     * is loaded; later changes to that field are not seen here.
     */
    public static String currentPageId = DayPageStatisticUtil.currentPageId;

    public String cityName;
    public String mAreaCode;
    public String mTemperature;
    /**
     * Filled by setRealTimeWeatherBean and handed out through getPublishTime; empty when no
     * realtime data was delivered.
     */
    public String mPublishTime;
    /**
     * Date string compared with D45WeatherX.getDateStr() to pick the tab to open. It comes from
     * the arguments, from a WeatherDetailRefEvent, or from the first day in initWeather2DayList.
     */
    public String mSelectDate;
    public String sourceFromPage;

    /**
     * When set, today's tab shows its icon and description instead of the day entry's, each new
     * child page receives it under "realTimeBean", and it takes priority when choosing the
     * background.
     */
    public RealTimeWeatherBean mRealTimeWeatherBean;

    @BindView(5172)
    public LinearLayout llOut;

    @BindView(4822)
    public ImageView mImageBack;
    @BindView(5968)
    public TextView tvTitle;
    @BindView(5715)
    public TextView mTextUpdateTime;
    @BindView(5521)
    public SmartRefreshLayout mSmartRefreshLayout;
    @BindView(6090)
    public StatusView mStatusView;
    /**
     * Background view whose resource is chosen by AirQualityUtils from a sky condition and a night
     * flag.
     */
    @BindView(6118)
    public View detailBg;
    /**
     * Header whose height is set in initView and whose alpha follows the selected child page's
     * scroll position.
     */
    @BindView(6122)
    public View mTopTitle;

    /**
     * Container around the tab strip. It is hidden while a child page shows its news area, and
     * isShowNews reads its visibility.
     */
    @BindView(5069)
    public CustomerFrameLayout mLayoutParentIndicator;

    /**
     * Recreated by initViewPager on every rebuild. A non-empty adapter, together with isReset
     * being false, makes initWeather16DayList refresh the pages in place instead of rebuilding
     * them.
     */
    public WeatherDetailFragAdapter mAdapter;

    /**
     * True while the tab strip is shown. The back arrow finishes the activity only then; otherwise
     * it resets the current child page. onDateVisible toggles it.
     */
    public boolean isFinish = true;
    /**
     * Forces the next initWeather16DayList to rebuild the pages. It is set when the area code
     * changes or a retry is clicked, and cleared at the start of the rebuild.
     */
    public boolean isReset = false;

    /**
     * 当前是否定位城市
     */
    public boolean mIsLocationCity;

    /**
     * 是否默认选中“今日”
     */
    public boolean isSelectCurDate = false;

    public List<Hours72Bean.HoursEntity> m24HoursLists;

    /**
     * The day list from the last non-empty delivery; the tab count, the tab contents and the
     * selection lookups all index into it.
     */
    public List<D45WeatherX> mDay16List;

    @BindView(6121)
    public MagicIndicator magicIndicator;

    /**
     * Rebuilt on each updateUI. onPageSelected looks up tab views through it to run the selection
     * animation.
     */
    public NewCommonNavigator commonNavigator;

    @BindView(6120)
    public ConstraintLayout rootView;

    @BindView(6123)
    public ViewPager2 viewPager;

    /**
     * 所有的子Fragment集合
     */
    public List<WeatherDetailsFragment> mFragmentList = new ArrayList<>();

    /**
     * Factory that stores the four strings as arguments. initIntent reads them during initData,
     * although initView then replaces cityName with the current city's name.
     */
    public static Weather15DetailFragment getInstance(String temperature, @NonNull String areaCode, @NonNull String cityName, @NonNull String date) {

        Weather15DetailFragment fragment = new Weather15DetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString(temperatureKey, temperature);
        bundle.putString(areaCodeKey, areaCode);
        bundle.putString(cityNameKey, cityName);
        bundle.putString(dateKey, date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects it, which
        // supplies the mPresenter that initData and the listeners rely on.
        DaggerWeatherDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_15detail;
    }

    @Override
    public void setupView(View view) {
        // Registration is what lets the @Subscriber methods refWeatherData and receiveWeatherEvent
        // receive events on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * Tab to jump to after the next in-place refresh, with -1 meaning none. getSelectTab sets it,
     * and initWeather16DayList applies it once and resets it; a rebuild also discards it.
     */
    public int turnIndex = -1;

    @Override
    public void onResume() {
        super.onResume();
        PageIdInstance.getInstance().setPageId("edweather_page");
        NPConstant.sPageId = "edweather_page";
        DayPageStatisticUtil.dayShowPageStart();
        mPresenter.isAdjustBottom();
        LogUtils.debug("tieStatistic", "15DayPageShow");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends any pull-to-refresh that is still running, so the spinner is not left showing when
        // the user returns.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onStatisticResume(String type) {
        LogUtils.info("lpb", "onResume->时间:" + System.currentTimeMillis());
    }

    @Override
    public void setBottomMargin(boolean isAdjust) {
        // With isAdjust the root gets a bottom margin of one bottom tab bar height
        // (dimen_main_bottom_tab); otherwise the margin is 0. The params are reassigned so the new
        // margin takes effect in layout.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        if (params != null) {
            params.bottomMargin = isAdjust ? (int) getResources().getDimension(R.dimen.dimen_main_bottom_tab) : 0;
            rootView.setLayoutParams(params);
        }
    }

    @Override
    public void setData(@androidx.annotation.Nullable Object o) {

    }

    @Override
    public void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        setStatusBar();
        initIntent();
        initView();
        mPresenter.getDay15WeatherList(mAreaCode);
    }


    private void initIntent() {
        // Without arguments every field stays as it was, so mAreaCode can reach the first request
        // as null.
        Bundle data = getArguments();
        if (data != null) {
            cityName = data.getString(cityNameKey);
            mAreaCode = data.getString(areaCodeKey);
            mTemperature = data.getString(temperatureKey);
            mSelectDate = data.getString(dateKey);
        }
    }

    /**
     * Records the first day whose date string equals date as turnIndex. For example, with dates
     * [d0, d1, d2] and date d2, turnIndex becomes 2. When nothing matches, or the list or pager is
     * null, turnIndex is left unchanged. TextUtils.equals treats two nulls as equal, so a null
     * date matches a day whose date string is null.
     */
    private void getSelectTab(String date) {
        if (mDay16List == null || viewPager == null) {
            return;
        }
        int count = mDay16List.size();
        for (int i = 0; i < count; i++) {
            D45WeatherX d15WeatherBean = mDay16List.get(i);
            if (d15WeatherBean != null && TextUtils.equals(d15WeatherBean.getDateStr(), date)) {
                turnIndex = i;
                return;
            }
        }
    }

    @Override
    public void initCurrentData() {
        if (!TextUtils.equals(mAreaCode, CurrentCityManager.getInstance().getAreaCode())) {
            isReset = true;
        }
        cityName = CurrentCityManager.getInstance().getCityName();
        mAreaCode = CurrentCityManager.getInstance().getAreaCode();
        isSelectCurDate = true;
        initView();
        mPresenter.getDay15WeatherList(mAreaCode);
    }

    private void initView() {
        // Views are not bound yet, so this returns before any listener is installed; initData and
        // the event handlers call this method again later.
        if (tvTitle == null) {
            return;
        }

        // The title always comes from CurrentCityManager, not from the cityName argument, and
        // cityName is overwritten to match it.
        String currentCityName = CurrentCityManager.getInstance().getCityName();
        cityName = currentCityName;
        tvTitle.setText(currentCityName);
        if (CurrentCityManager.getInstance().isLocationCity()) {
            mIsLocationCity = true;
        } else {
            mIsLocationCity = false;
        }
        updateLocationIcon(mIsLocationCity);


        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        // Pull-to-refresh asks the presenter for fresh data (refresh flag true) and also lets the
        // current child page refresh its own content. The listener is replaced on every initView
        // call.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mPresenter != null) {
                mPresenter.request15DaysData(mAreaCode, mTemperature, true);
                WeatherDetailsFragment currentFragment = getCurrentFragment();
                if (currentFragment != null) {
                    currentFragment.downRefreshData();
                }
            }
        });

        // Both retry handlers behave the same way. They ignore fast repeat clicks, force a rebuild
        // and the selection of the first day, record a retry, and request the data again.
        mStatusView.config(new StatusViewBuilder.Builder()
                .setOnEmptyRetryClickListener(v -> {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    isSelectCurDate = true;
                    isReset = true;
                    ErrorPageStatisticUtil.errorRetry("15day_page", "nodata");
                    if (mPresenter != null) {
                        mPresenter.request15DaysData(mAreaCode, mTemperature, true);
                    }
                })
                .setOnErrorRetryClickListener(v -> {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    isSelectCurDate = true;
                    isReset = true;
                    ErrorPageStatisticUtil.errorRetry("15day_page", "nodata");
                    if (mPresenter != null) {
                        mPresenter.request15DaysData(mAreaCode, mTemperature, true);
                    }
                })
                .build());

        try {
            // The header is made 110 dp (converted to pixels) taller than the status bar height,
            // so its content clears the translucent status bar. A failing cast or lookup is
            // swallowed and leaves the height unchanged.
            int statusBarHeight = DeviceUtils.getStatuBarHeight(getContext());
            LogUtils.info("dkk", "statusBarHeight = " + statusBarHeight);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTopTitle.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(getActivity(), 110.0F) + statusBarHeight;
            mTopTitle.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 标题右侧的定位图标，仅定位城市显示
     */
    private void updateLocationIcon(boolean isLocationCity) {
        Log.w("dkk", "====================>>>>>>> updateLocationIcon flag = " + isLocationCity);
        if (isLocationCity) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to the drawable's minimum size first.
            Drawable drawable = BaseApplication.getContext().getResources()
                    .getDrawable(R.mipmap.comm_title_location_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvTitle.setCompoundDrawables(null, null, null, null);
        }
    }


    /**
     * Null-tolerant list clear.
     */
    private <T> void clear(List<T> list) {
        if (list != null) {
            list.clear();
        }
    }

    private WeatherDetailsFragment getCurrentFragment() {
        // Returns the page at selectedIndex, or null when the list is shorter than that index, for
        // example right after an empty delivery.
        if ((mFragmentList != null) && (mFragmentList.size() > selectedIndex)) {
            return mFragmentList.get(selectedIndex);
        }
        return null;
    }


    private void updateUI() {
        // Needs the adapter created by initViewPager, so this runs only on the rebuild path after
        // initFragment and initViewPager.
        if (magicIndicator == null
                || viewPager == null || mAdapter == null) {
            return;
        }

        initMagicIndicator();

        mAdapter.setWeatherDetailsCallback(this);
        // The first page is flagged before the adapter is attached, so it is already marked when
        // the pager creates it for position 0.
        if (selectedIndex == 0) {
            setFirstFragmentRequestDataState();
        }

        viewPager.setAdapter(mAdapter);

        setRequestDataState();

        // Jumps without animation to the index chosen by initFragment; passing through the pages
        // in between would fire onPageSelected for each one.
        viewPager.setCurrentItem(selectedIndex, false);

        // Both touch listeners only record a date slide on ACTION_DOWN. Returning false leaves the
        // touch for the strip's own scrolling and clicks.
        magicIndicator.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                DayPageStatisticUtil.dateSlide();
            }
            return false;
        });
        mLayoutParentIndicator.setTouchEventListener(event -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                DayPageStatisticUtil.dateSlide();
            }
        });
    }


    /**
     * 是否加载第一个数据
     */
    private void setFirstFragmentRequestDataState() {
        // Marks page 0 as allowed to load its data.
        if (mFragmentList != null && !mFragmentList.isEmpty()) {
            WeatherDetailsFragment weatherDetailsFragment = mFragmentList.get(0);
            if (weatherDetailsFragment != null) {
                weatherDetailsFragment.setRequestDataState(true);
            }
        }
    }

    /**
     * 将所有数据加载状态设置成true
     */
    private void setRequestDataState() {
        // Marks every existing page as allowed to load its data; null entries are skipped.
        if (mFragmentList != null) {
            for (WeatherDetailsFragment weatherDetailsFragment : mFragmentList) {
                if (weatherDetailsFragment != null) {
                    weatherDetailsFragment.setRequestDataState(true);
                }
            }
        }
    }

    /**
     * MagicIndicator顶部表头内容
     * 点击时进行选中切换
     */
    private void initMagicIndicator() {
        // A new navigator is built on each rebuild, with one title per entry of mDay16List. Each
        // title inflates everyday_detail_tab and fills its date label, icon and description from
        // that day.
        commonNavigator = new NewCommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDay16List.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View root = LayoutInflater.from(context).inflate(R.layout.everyday_detail_tab, null);
                LinearLayout rootLayout = root.findViewById(R.id.ll_everyday_detail_tab_root);
                TextView tvDate = root.findViewById(R.id.tv_date);
                ImageView ivWeatherIcon = root.findViewById(R.id.iv_weather_icon);
                TextView tvWeatherType = root.findViewById(R.id.tv_weather_condition);

                final int selectPosition = selectedIndex;

                if (mDay16List != null) {
                    if (mDay16List.size() > position) {
                        D45WeatherX d15WeatherBean = mDay16List.get(position);
                        if (d15WeatherBean != null) {
                            Date curDate = d15WeatherBean.getCurDate();
                            try {
                                //今天/明天/昨天，其他日期显示具体日期
                                String dayInfo = getDayInfo(curDate);
                                // Only the tab labelled as today uses the realtime icon and
                                // description, and only when realtime data exists; every other
                                // day, and today without realtime data, uses the day entry.
                                if (dayInfo.contains("今天") && mRealTimeWeatherBean != null) {
                                    ivWeatherIcon.setImageResource(mRealTimeWeatherBean.getDayWeatherSmallIcon());
                                    tvWeatherType.setText(mRealTimeWeatherBean.getWeatherDesc());
                                } else {
                                    ivWeatherIcon.setImageResource(d15WeatherBean.getWeatherIcon());
                                    tvWeatherType.setText(d15WeatherBean.getWeatherStatus(false));
                                }
                                tvDate.setText(dayInfo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Every tab gets the same fixed size from the dimens, so the strip scrolls
                // horizontally instead of fitting all tabs on screen, since adjust mode is off.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        (int) getResources().getDimension(R.dimen.everyday_detail_tab_width),
                        (int) getResources().getDimension(R.dimen.everyday_detail_tab_height));
                commonPagerTitleView.setContentView(root, layoutParams);
                // Returning false records the click for statistics without consuming the touch, so
                // the title view's click listener still fires.
                root.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent motionEvent) {
                        DayPageStatisticUtil.dateClick();
                        return false;
                    }
                });

                // Toggling the selected state on these four views lets their selectors restyle the
                // chosen tab; partial scroll progress (onLeave and onEnter) is ignored.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        rootLayout.setSelected(true);
                        tvWeatherType.setSelected(true);
                        tvDate.setSelected(true);
                        ivWeatherIcon.setSelected(true);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        rootLayout.setSelected(false);
                        tvWeatherType.setSelected(false);
                        tvDate.setSelected(false);
                        ivWeatherIcon.setSelected(false);

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });

                // selectedIndex is set before the jump so getCurrentFragment and
                // onUpdateBackground already see the new page; onPageSelected then sets the same
                // value.
                commonPagerTitleView.setOnClickListener(v -> {
                    selectedIndex = position;
                    viewPager.setCurrentItem(position, false);
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the selection shows only through the selected states and
                // the tab background animation.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Index of the page currently shown. It is shared by the tab clicks, the page callback,
     * getCurrentFragment and the filter in onUpdateBackground.
     */
    public int selectedIndex;
    /**
     * The last selected page, starting at 1. onPageSelected compares against it to decide whether
     * to animate; for example, selecting page 1 first gives no animation, while selecting page 3
     * does.
     */
    public int currentScrollTab = 1;

    private ViewPager2.OnPageChangeCallback mPageChangeCallback;

    /**
     * Each rebuild creates a new adapter over mFragmentList. The previous callback is unregistered
     * first so only one callback forwards events to the strip.
     */
    private void initViewPager() {
        mAdapter = new WeatherDetailFragAdapter(getLifecycle(), getChildFragmentManager(), mFragmentList);
        if (mPageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (magicIndicator != null) {
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (magicIndicator != null) {
                    magicIndicator.onPageSelected(position);
                }
                // Computed before currentScrollTab is overwritten; it is true only when the
                // selected position actually changed.
                boolean isTabScrolled = currentScrollTab != position;
                currentScrollTab = position;
                selectedIndex = position;

                if (mFragmentList == null) {
                    return;
                }

                // Reports the selected position and its formatted date. A failure reading or
                // formatting the date is swallowed and skips the report.
                if (mDay16List != null && mDay16List.size() > position) {
                    Date curDate = null;
                    try {
                        curDate = mDay16List.get(position).getCurDate();
                        NPStatisticHelper.dateClick(position + "", DateUtils2.formatDate(curDate));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The header alpha is taken from the newly shown page, so it matches that page's
                // scroll position and not the previous one's.
                if (mFragmentList.size() > position) {
                    WeatherDetailsFragment fragment = mFragmentList.get(position);
                    if (fragment != null) {
                        onChildScroll(fragment.getAlpha());
                    }
                }

                if (isTabScrolled && commonNavigator != null) {
                    // Plays the background animation inside the newly selected tab
                    // (layout_bg_animation); a null tab view skips it.
                    CommonPagerTitleView commonPagerTitleView = (CommonPagerTitleView) commonNavigator.getPagerTitleView(position);
                    if (commonPagerTitleView != null) {
                        View view = commonPagerTitleView.findViewById(R.id.layout_bg_animation);
                        IndicatorAnimUtils.startAnimation(view);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (magicIndicator != null) {
                    magicIndicator.onPageScrollStateChanged(state);
                }

            }
        };
        viewPager.registerOnPageChangeCallback(mPageChangeCallback);
    }

    private void initFragment() {
        // Rebuilds mFragmentList from mDay16List, with one page per non-null day whose item list
        // is not null. A day matching mSelectDate sets selectedIndex and currentScrollTab; if
        // several match, the last one wins, and if none match both keep their previous values.
        if (mDay16List == null) {
            return;
        }
        int count = mDay16List.size();
        mFragmentList.clear();
        for (int i = 0; i < count; i++) {
            D45WeatherX d15WeatherBean = mDay16List.get(i);
            if (d15WeatherBean != null) {
                if (TextUtils.equals(d15WeatherBean.getDateStr(), mSelectDate)) {
                    selectedIndex = i;
                    currentScrollTab = i;
                }
                ArrayList<CommItemBean> itemBeanList = installData(d15WeatherBean);
                if (itemBeanList != null) {
                    Fragment weatherDetailsFragment = new WeatherDetailsFragment();
                    Bundle bundle = new Bundle();
                    // Arguments handed to each child page: its item list, position, area code,
                    // date string, day entry, and the realtime data when present.
                    bundle.putSerializable("day_data", itemBeanList);
                    bundle.putInt("position", i);
                    bundle.putString("areaCode", mAreaCode);
                    bundle.putString("currentDate", (d15WeatherBean.getDateStr()));
                    bundle.putSerializable("weatherDetailBean", d15WeatherBean);
                    if (mRealTimeWeatherBean != null) {
                        bundle.putSerializable("realTimeBean", mRealTimeWeatherBean);
                    }
                    weatherDetailsFragment.setArguments(bundle);
                    mFragmentList.add((WeatherDetailsFragment) weatherDetailsFragment);
                }
            }
        }
    }

    @Nullable
    private ArrayList<CommItemBean> installData(D45WeatherX day15WeatherBean) {
        if (day15WeatherBean == null) {
            return null;
        }
        boolean isCurrentDay = DateUtils2.isSameDay(day15WeatherBean.getCurDate(), DateUtils2.getToday());
        return mPresenter.assembleListData(isCurrentDay, day15WeatherBean);
    }

    /**
     * True when the tab strip container is not VISIBLE, the state that onDateVisible(true) starts
     * by animating it away. Back handling uses this to decide whether to reset the page instead of
     * leaving.
     */
    public boolean isShowNews() {
        if (mLayoutParentIndicator == null) {
            return false;
        } else {
            return mLayoutParentIndicator.getVisibility() != View.VISIBLE;
        }
    }

    @Override
    public void setRealTimeWeatherBean(RealTimeWeatherBean realTimeBean) {
        this.mRealTimeWeatherBean = realTimeBean;
        if (realTimeBean == null) {
            mTemperature = "";
            mPublishTime = "";
            return;
        } else {
            mTemperature = Math.round(mRealTimeWeatherBean.getTemperature()) +"";
            mPublishTime = mRealTimeWeatherBean.getPublishTime();
            detailBg.setBackgroundResource(AirQualityUtils.getBackgroundRes(realTimeBean.skycon ,realTimeBean.isNight));
        }
    }

    @Override
    public String getAreaCode() {
        return mAreaCode;
    }

    @Override
    public String getPublishTime() {
        return mPublishTime;
    }

    @Override
    public RealTimeWeatherBean getRealTimeWeatherBean() {
        return mRealTimeWeatherBean;
    }

    @Override
    public void initWeather16DayList(List<D45WeatherX> dayWeatherDetailBeans, boolean isRefresh) {
        try {
            // The update time is stamped even when the delivery is empty.
            mTextUpdateTime.setText(DateUtils2.formatTime(new Date()) + "更新");

            // An empty or null delivery clears the held list, lets the adapter refresh, and shows
            // the empty or error view; the earlier list reference is cleared, not replaced.
            if (dayWeatherDetailBeans == null || dayWeatherDetailBeans.isEmpty()) {
                if (mDay16List != null) {
                    mDay16List.clear();
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                showStatusView();
                return;
            }

            mDay16List = dayWeatherDetailBeans;

            // Existing pages are refreshed in place, pairing adapter item i with day i, unless
            // isReset asks for a rebuild. The loop walks the pages that already exist and stops
            // at the last returned day.
            if (mAdapter != null && mAdapter.getItemCount() > 0 && !isReset) {
                int dateSize = mDay16List.size();
                int fragmentSize = mAdapter.getItemCount();

                for (int i = 0; i < dateSize; i++) {
                    if (i >= fragmentSize) {
                        break;
                    }

                    WeatherDetailsFragment fragment = (WeatherDetailsFragment) mAdapter.getItem(i);
                    if (fragment != null) {
                        fragment.refreshData(installData(mDay16List.get(i)), mDay16List.get(i));
                    }
                }

                // A jump recorded by getSelectTab is applied once, without animation, and then
                // cleared.
                if (turnIndex >= 0) {
                    viewPager.setCurrentItem(turnIndex, false);
                    turnIndex = -1;
                }

                // Only the page now shown reloads its 24-hour data; the other pages were updated
                // through refreshData.
                WeatherDetailsFragment currentFragment = getCurrentFragment();

                if (currentFragment != null) {
                    currentFragment.refresh24HourData();
                }

            } else {
                // Rebuild path. Clearing isReset and turnIndex first means a later in-place
                // refresh starts with no pending rebuild or jump, and the three calls must run in
                // this order because each uses what the previous one created.
                isReset = false;
                turnIndex = -1;
                initFragment();
                initViewPager();
                updateUI();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks today, then tomorrow, then yesterday, and falls back to DateUtils2's date label. The
     * "today" result is what the tab code checks with contains.
     */
    private String getDayInfo(Date curDate) {
        if (DateUtils2.isSameDay(curDate, DateUtils2.getToday())) {
            return "今天";
        } else if (DateUtils2.isSameDay(curDate, DateUtils2.getTomorrow())) {
            return "明天";
        } else if (DateUtils2.isSameDay(curDate, DateUtils2.getYesterday())) {
            return "昨天";
        } else {
            return DateUtils2.getDateLabel(curDate);
        }
    }

    @Override
    public void initWeather2DayList(List<D45WeatherX> dayWeatherDetailBeans) {
        if (dayWeatherDetailBeans != null && !dayWeatherDetailBeans.isEmpty() && isSelectCurDate) {
            isSelectCurDate = false;
            mSelectDate = dayWeatherDetailBeans.get(0).getDateStr();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void lazyFetchData() {

    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void killMyself() {
        getActivity().finish();
    }

    /**
     * While the news area is showing, a system back resets the current page and is recorded as a
     * "system" back. The return value tells the caller whether that state was active.
     */
    public boolean onBackDownFromActivity() {
        boolean showNews = isShowNews();
        if (showNews) {
            if (mAdapter != null) {
                WeatherDetailsFragment fragment = getCurrentFragment();
                if (fragment != null) {
                    fragment.reset();
                    DayPageStatisticUtil.infoBack(CityCacheManager.getInstance().getCityCode(), "system");
                }
            }
        }
        return showNews;
    }

    @Override
    public void onUpdateBackground(int position, String weatherDesc, boolean isNight, boolean isTabSelected) {
        if (!TextUtils.isEmpty(weatherDesc) && detailBg != null) {
            try {
                if (position == selectedIndex) {
                    if (isTabSelected) {
                        if (mRealTimeWeatherBean != null) {
                            detailBg.setBackgroundResource(AirQualityUtils.getBackgroundRes(mRealTimeWeatherBean.skycon, mRealTimeWeatherBean.isNight));
                        } else {
                            detailBg.setBackgroundResource(AirQualityUtils.getBackgroundRes(weatherDesc ,isNight));
                        }
                    } else {
                        detailBg.setBackgroundResource(AirQualityUtils.getBackgroundRes(weatherDesc, false));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onScroll(float alpha, boolean isTop) {

    }

    @Override
    public void scrollStateChanged(int newState) {

    }

    @Override
    public void onChildScroll(float alpha) {
        // The header fades with the child page's scroll alpha.
        mTopTitle.setAlpha(alpha);
    }

    /**
     * 设置是否可以刷新
     *
     * @param enalbe
     */
    @Override
    public void onEnalbeRefresh(boolean enalbe) {
        // Enables or disables pull-to-refresh on the child's request; setEnableRefresh below does
        // the same.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableRefresh(enalbe);
        }
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableRefresh(enable);
        }
    }

    /**
     * 是否可以滚动
     *
     * @param visible
     */
    @Override
    public void onDateVisible(boolean visible) {
        // visible locks pull-to-refresh and swiping, animates the tab strip away, and clears
        // isFinish so the back arrow resets the page. The opposite case restores both and shows
        // the strip again only if it ended up GONE.
        if (viewPager == null || mSmartRefreshLayout == null || mLayoutParentIndicator == null) {
            return;
        }
        if (visible) {
            mSmartRefreshLayout.setEnableRefresh(false);
            viewPager.setUserInputEnabled(false);
            AdViewUtils.animateHide(mLayoutParentIndicator);
            isFinish = false;
        } else {
            viewPager.setUserInputEnabled(true);
            mSmartRefreshLayout.setEnableRefresh(true);
            isFinish = true;

            if (mLayoutParentIndicator.getVisibility() == View.GONE) {
                mLayoutParentIndicator.setVisibility(View.VISIBLE);
                AdViewUtils.animateShow(mLayoutParentIndicator);
            }
        }
    }

    /**
     * The last collapsed value passed to onNewsTitleVisible, so the child page is told only about
     * changes.
     */
    public boolean preVisible = false;

    /**
     * 设置是否可以滚动
     *
     * @param collapsed
     */
    @Override
    public void onNewsTitleVisible(boolean collapsed) {
        // Locks or unlocks refresh and swiping like onDateVisible, but leaves the tab strip alone.
        // It stores the state under "daysInfoNews" and forwards it to the current page only on a
        // change; for example, true followed by true notifies the child page once.
        if (viewPager == null || mSmartRefreshLayout == null) {
            return;
        }

        if (collapsed) {
            mSmartRefreshLayout.setEnableRefresh(false);
            viewPager.setUserInputEnabled(false);
        } else {
            viewPager.setUserInputEnabled(true);
            mSmartRefreshLayout.setEnableRefresh(true);
        }
        NewsManager.getInstance().setBoolean("daysInfoNews", collapsed);
        if (preVisible != collapsed) {
            WeatherDetailsFragment fragment = getCurrentFragment();
            if (fragment != null) {
                fragment.setIsNewsCollapsed(collapsed);
            }
        }
        preVisible = collapsed;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showStatusView() {

        // Without a network a toast appears even when older days are still shown.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils2.showShortToastCenter(mContext.getResources().getString(R.string.comm_network_error_tips));
        }

        // With no days, the error view appears when offline and the empty view otherwise, and
        // error-page timing starts; onStop reports its end. With days held, the status view is
        // hidden.
        if (mDay16List == null || mDay16List.size() == 0) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                mStatusView.showErrorView();
            } else {
                mStatusView.showEmptyView();
            }
            ErrorPageStatisticUtil.errorShowPageStart();
            mStatusView.setVisibility(View.VISIBLE);
        } else {
            mStatusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateNetwork(boolean connect, boolean wifiNetwork) {

    }

    public void setStatusBar() {
        // Makes the status bar translucent and sets its color to 0, fully transparent in ARGB, so
        // the background view shows through behind it.
        ScreenUtils.setStatusBarTranslucent(getActivity(), llOut);
        int color = 0;
        ScreenUtils.setStatusBarColor(getActivity(), color, llOut);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Closes the error-page timing started in showStatusView, but only while the status view
        // is still showing.
        if (mStatusView.getVisibility() == View.VISIBLE) {
            ErrorPageStatisticUtil.errorShowPageEnd("15day_page", "neterror");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(4822)
    public void onViewClicked() {
        NPStatisticHelper.backClick("edweather_page");
        if (isFinish) {
            getActivity().finish();
        } else {
            if (mAdapter != null) {
                WeatherDetailsFragment fragment = getCurrentFragment();
                if (fragment != null) {
                    fragment.reset();
                    DayPageStatisticUtil.infoBack(CityCacheManager.getInstance().getCityCode(), "app");
                    NPStatisticHelper.infoClick("edweather_page", "返回按钮", "");
                }
            }
        }
    }

    @Override
    public void refreshFinish(boolean success) {
        // Ends the pull-to-refresh animation with the outcome reported by the presenter.
        mSmartRefreshLayout.finishRefresh(success);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveWeatherEvent(WeatherEvent weatherEvent) {
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void refWeatherData(WeatherDetailRefEvent event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.equals(mAreaCode, CurrentCityManager.getInstance().getAreaCode())) {
            isReset = true;
        }


        cityName = CurrentCityManager.getInstance().getCityName();
        mAreaCode = CurrentCityManager.getInstance().getAreaCode();

        if (!TextUtils.isEmpty(event.getTemperature())) {
            mTemperature = event.getTemperature();
        }

        mSelectDate = event.getDate();

        initView();

        getSelectTab(mSelectDate);

        mPresenter.getDay15WeatherList(mAreaCode);
    }
}
