/*
 * Shows a tabbed news feed whose channels come from a network request. onCreateView binds the
 * views through initViewId, and initData then builds the pager adapter, sets retry actions on the
 * status view and requests the channel list. A successful request fills the pager and tab strip
 * and attaches page listeners in dealSuccessData. Pull-to-refresh is passed to the page fragment
 * now on screen, and onRefresh(boolean) ends it. onResume and onPause report page-view statistics,
 * and onResume also restyles the header from the current weather. initViewId must run before
 * initData, because initView uses the fields it sets.
 */
package com.module.news.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.helper.WeatherDataHelper;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.widget.empty.JkStatusView;
import com.comm.widget.popup.SelectPopup;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.comm.xn.libary.utils.XNNetworkUtils;
import com.component.statistic.ErrorPageStatisticUtil;
import com.component.statistic.HomePageStatisticUtil;
import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.PageIdInstance;
import com.component.statistic.plus.item.MainTabItem;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.module.news.NewsDefaultFrameLayout;
import com.module.news.adapter.HotNewsPagerAdapter;
import com.module.news.bean.ChannelListBean;
import com.module.news.bean.NewsTabChannelBean;
import com.module.news.mvp.presenter.HotNewsPresenter;
import com.module.news.widget.tablayout2.SmartTabLayout2;
import com.module.news.widget.viewpager2.CustomerViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quatatec.news.databinding.FragmentHotNewsBinding;
import com.quatatec.weatherservice.data.RealTimeWeatherModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseView;
import unnamed.ChannelListCallback;
import unnamed.DaggerHotNewsComponent;
import unnamed.DensityUtil;
import unnamed.DialogConfig;
import unnamed.FastClickUtils;
import unnamed.HotNewsContract;
import unnamed.InfoTabStatistic;
import unnamed.LogUtils;
import unnamed.NetworkUtil;
import unnamed.NewsDataConverter;
import unnamed.NewsScrollDelegate;
import unnamed.OnNewsScrollListener;
import unnamed.OnTabStatusListener;
import unnamed.PopupSelectListener;
import unnamed.PreferenceHelper;
import unnamed.RefreshLayout;
import unnamed.TabAnimUtils;
import unnamed.ToastUtils2;
import unnamed.WeatherBgHelper;

/**
 * 热门资讯fragment
 */

public class HotNewsFragment extends AppBaseFragment<HotNewsPresenter> implements HotNewsContract.View, OnNewsScrollListener {

    public static final String TAG = NewsDefaultFrameLayout.class.getSimpleName();
    public ChannelListBean channelListBean;
    public View emptyView;
    public FragmentHotNewsBinding itemBinding;
    public View topBgView;
    public FrameLayout relRootNews;
    public View moreShapeView;
    public SmartRefreshLayout smartRefreshLayout;
    public String secretKey = "";

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this fragment as the view and injects this
        // fragment's dependencies.
        DaggerHotNewsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the view is returned to the fragment manager, which
        // attaches it itself.
        itemBinding = FragmentHotNewsBinding.inflate(inflater, container, false);
        // The view fields are filled here, so later calls such as initData in initView can use
        // them.
        initViewId();
        return itemBinding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_news;
    }

    @Override
    public void setupView(@Nullable View rootView) {
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
        // The "more" control opens a popup for picking a channel, and dealSuccessData only shows
        // it when there are many channels.
        tabMoreRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTabDialog();
            }
        });
    }

    @Override
    public void lazyFetchData() {
    }
    public String currentPageId = "home_page";
    public View mShadowView;
    public String mSourcePage = "";

    private void initView() {
        // The list starts empty, so showTabDialog has something to read before any channel request
        // finishes.
        tabChannelList = new ArrayList<>();
        // The shadow starts hidden, and the listener from getCurrentTabStatus later shows or hides
        // it.
        mShadowView.setVisibility(View.GONE);
        LogUtils.info("dkk", "info--->>> 初始化信息流数据");
        mNewsPagerAdapter = new HotNewsPagerAdapter(this);
        // The adapter reports scroll and refresh events back to this fragment through the
        // OnNewsScrollListener methods below.
        mNewsPagerAdapter.setOnNewsScrollListener(this);
        mNewsPagerAdapter.setIsWeatherHotNes();
        HomePageStatisticUtil.setCurrentPageId(currentPageId);
        mNewsPagerAdapter.setCurrentPageId(currentPageId);
        // Both status-view buttons retry requestTabList, and they differ only in the reason sent
        // to the error statistics.
        noNetWork.setConfig(new DialogConfig.DialogConfigBuilder()
                .setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Fast repeated taps are dropped so one burst does not start several
                        // requests.
                        if (FastClickUtils.isFastClick()) {
                            return;
                        }
                        ErrorPageStatisticUtil.errorRetry("home_page", "nodata");
                        requestTabList();
                    }
                })
                .setCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (FastClickUtils.isFastClick()) {
                            return;
                        }
                        ErrorPageStatisticUtil.errorRetry("home_page", "neterror");
                        requestTabList();
                    }
                })
                .build());
        // The loading view shows first, and isNetworkAvailable replaces it with the no-network
        // view when the device is offline.
        noNetWork.showLoadingView();
        isNetworkAvailable();
        requestTabList();

        smartRefreshLayout.setEnableRefresh(true);
        // A pull-to-refresh reloads only the page fragment that is on screen, and page fragments
        // of other types get no refresh call.
        smartRefreshLayout.setOnRefreshListener(new BaseView() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // For example, if the current item is 2, the adapter's fragment at position 2 gets
                // the refreshData call.
                int padPosition = mViewPager.getCurrentItem();
                Fragment fragment = mNewsPagerAdapter.getCurFragment(padPosition);
                if (fragment instanceof InfosFragment) {
                    ((InfosFragment) fragment).refreshData();
                } else if (fragment instanceof InFosVideoFragment) {
                    ((InFosVideoFragment) fragment).refreshData();
                } else if (fragment instanceof HotInFosVideoFragment) {
                    ((HotInFosVideoFragment) fragment).refreshData();
                }
            }
        });
    }

    /**
     * 通过ID获取控件实例
     */
    private void initViewId(){
        mSmartTabLayout = itemBinding.weatherNewsTablayout;
        mViewPager = itemBinding.weatherNewsViewpager;
        mShadowView = itemBinding.viewShadow;
        noNetWork = itemBinding.commLoadingStatusview;
        relRootNews = itemBinding.relRootNews;
        topBgView = itemBinding.topBgView;
        tabMoreRl = itemBinding.tabMoreRl;
        moreShapeView = itemBinding.shapeView;
        emptyView = itemBinding.weatherNewsEmpty;
        smartRefreshLayout = itemBinding.fragmentHotnewsSmartlayout;
    }

    /**
     * 网络监测
     */
    private void isNetworkAvailable() {
        // This only changes the status view, and requestTabList runs its own connectivity check
        // afterwards.
        if ( !XNNetworkUtils.isNetworkConnected(getContext())) {
            noNetWork.showNoNetworkView();
            noNetWork.setVisibility(View.VISIBLE);
        }
    }

    public JkStatusView noNetWork;
    public SmartTabLayout2 mSmartTabLayout;
    public CustomerViewPager2 mViewPager;
    public HotNewsPagerAdapter mNewsPagerAdapter;
    public List<ChannelListBean.ChannelsBean> tabChannelList;
    public LinearLayout tabMoreRl;

    private void dealSuccessData() {
        // The status overlay hides, then the pager gets its adapter and channel data before the
        // tab strip is bound to it.
        noNetWork.setVisibility(View.GONE);
        mViewPager.setAdapter(mNewsPagerAdapter);
        mNewsPagerAdapter.replace(tabChannelList);
        mSmartTabLayout.setViewPager(mViewPager);
        mSmartTabLayout.setHorizontalFadingEdgeEnabled(true);
        mSmartTabLayout.setFadingEdgeLength(DensityUtil.dip2px(mContext, 20.0F));
        // The "more" control shows only for more than five channels, so 6 channels show it and 5
        // hide it.
        if (tabChannelList != null && tabChannelList.size() > 5) {
            tabMoreRl.setVisibility(View.VISIBLE);
        } else {
            tabMoreRl.setVisibility(View.GONE);
        }
        initListener();
        initSetData();
    }

    private void initSetData() {
        // The current item is set again and its list is cached, so mCurrentRecyclerView is valid
        // before the first page change.
        int currentPos = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(currentPos);
        mCurrentRecyclerView = mNewsPagerAdapter.getChildRecyclerView(currentPos);
        mSmartTabLayout.setOnPageChangeListener(new CustomerViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On selection, the tab's background animates and the previous tab name is saved
                // to preferences before InfoTabStatistic records the new one.
                View view = mSmartTabLayout.getTabAt(position).findViewById(R.id.layout_bg_animation);
                TabAnimUtils.startAnimation(view);
                CharSequence tabName = mNewsPagerAdapter.getPageTitle(position);
                String preTabType = InfoTabStatistic.getTabName();
                // If no tab name was recorded yet, a fixed default label is saved as the previous
                // tab.
                if (TextUtils.isEmpty(preTabType)) {
                    preTabType = "推荐";
                }
                PreferenceHelper.getInstance().putString("INFO_TAB_PRE_STATISTIC_TYPE", preTabType);
                // An empty title leaves the stored tab name and index unchanged.
                if (!TextUtils.isEmpty(tabName)) {
                    InfoTabStatistic.setTabName(tabName.toString());
                    InfoTabStatistic.setTabIndex(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public int mInfoType;
    public int requestCount = 0;

    /**
     * 请求频道
     */
    private void requestTabList() {
        // When offline, the user gets a toast and the status view is left as it is.
        if (!NetworkUtil.isConnected(getContext())) {
            ToastUtils2.showShortToastCenter(getContext().getResources().getString(R.string.comm_network_error_tips));
            return;
        }
        NewsDataConverter.getInstance().requestTabList(new ChannelListCallback() {
            @Override
            public void onSuccess(List<NewsTabChannelBean> beanList) {
                // The converted channels replace the list. A null or empty result shows the empty
                // view and leaves the pager unchanged.
                tabChannelList = NewsDataConverter.getInstance().buildChannels(mContext, beanList, false);
                if (tabChannelList == null || tabChannelList.size() == 0) {
                    noNetWork.showEmptyView(true);
                    return;
                }
                dealSuccessData();
            }

            @Override
            public void onFailure() {
                // On failure, a lost connection shows the network-error view, and anything else
                // shows the empty view.
                if (!NetworkUtil.isConnected(getContext())) {
                    noNetWork.showNetErrorView(true);
                } else {
                    noNetWork.showEmptyView(true);
                }
            }
        });
    }


    /**
     * 创建频道对话框
     */
    private void showTabDialog() {
        // The popup lists the channel names with the current page preselected, and choosing an
        // index moves the pager there.
        int selectedIndex = mViewPager.getCurrentItem();
        List<String> strings = NewsDataConverter.getInstance().getChannelNames(tabChannelList);
        SelectPopup popup = new SelectPopup(mContext, strings, selectedIndex,
                new PopupSelectListener() {
                    @Override
                    public void onSelect(String value, int index) {
                        // An index of -1 is ignored, and so is a pick made when there is no pager.
                        if (index != -1 && mViewPager != null) {
                            mViewPager.setCurrentItem(index);
                        }
                    }
                });
        popup.setShowPopupWindow(tabMoreRl);
    }

    @Override
    public String getCurrentPageId() {
        // Statistics use this page id, while the adapter and HomePageStatisticUtil are given
        // currentPageId.
        return "hotweather_page";
    }

    public static HotNewsFragment newInstance() {
        HotNewsFragment fragment = new HotNewsFragment();
        return fragment;
    }

    public ChildRecyclerView getCurrentChildRecyclerView() {
        // This returns null until the pager and adapter exist, and otherwise returns the adapter's
        // list for the selected page.
        if (mViewPager != null && mNewsPagerAdapter != null) {
            int selectedIndex = mViewPager.getCurrentItem();
            return mNewsPagerAdapter.getChildRecyclerView(selectedIndex);
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding reference is dropped when the fragment is destroyed.
        itemBinding = null;
    }

    public ChildRecyclerView mCurrentRecyclerView = null;

    public void initListener() {
        // This keeps mCurrentRecyclerView matched to the selected page and reports a slide using
        // the stored tab name and type and the shared page id.
        mViewPager.registerOnPageChangeCallback(new CustomerViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mNewsPagerAdapter != null) {
                    mCurrentRecyclerView = mNewsPagerAdapter.getChildRecyclerView(position);
                }

                String source = InfoTabStatistic.getTabName();
                String type = InfoTabStatistic.getTabType();

                String pageId = PageIdInstance.getInstance().getPageId();
                NPStatisticHelper.infoSlide(pageId, source, type);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onRefresh(boolean success) {
        // This ends the pull-to-refresh with the given result, and the null check covers calls
        // that arrive before the views are bound.
        if (null != smartRefreshLayout){
            smartRefreshLayout.finishRefresh(success);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(float percent) {

    }

    @Override
    public void updateNetwork(boolean has, boolean isMobileNet) {

    }

    @Override
    public void onRequestResult(int type, int result) {
        // Request results are handed to NewsScrollDelegate together with this fragment.
        NewsScrollDelegate.dispatchRequestResult(this, type, result);
    }

    /**
     * 获取当前tab栏状态
     */
    public OnTabStatusListener getCurrentTabStatus() {
        // Each call returns a new listener, which shows the shadow when the tab bar is at the top
        // and hides it otherwise.
        return new OnTabStatusListener() {
            @Override
            public void onCurrentTabStatus(boolean isTop) {
                if (mShadowView != null) {
                    mShadowView.setVisibility(isTop ? View.VISIBLE : View.GONE);
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-view timing starts here and ends in onPause, and the page id is published for other
        // statistics, such as the slide report.
        NPStatistic.onViewPageStart("hotweather_page");
        PageIdInstance.getInstance().setPageId("hotweather_page");
        // The previous source page is saved for onPause before the source is set to "home_page".
        mSourcePage = WeatherDataHelper.Companion.get().getCurrentPageSource();
        WeatherDataHelper.Companion.get().setCurrentPageSource("home_page");
        RealTimeWeatherModel weatherModel = WeatherDataHelper.Companion.get().getCurrentWeatherInfo();
        if (weatherModel != null && topBgView != null) {
            // The header and the "more" shape take their backgrounds from the weather's sky
            // condition, and the header also uses the night flag; both are skipped when no weather
            // is cached.
            topBgView.setBackground(WeatherBgHelper.getTopBackground(weatherModel.getSkycon(), weatherModel.isNight()));
        }
        if (weatherModel != null && moreShapeView != null) {
            moreShapeView.setBackground(WeatherBgHelper.getShapeBackground(weatherModel.getSkycon()));
        }
    }

    @Override
    public void onStatisticResume(String pageId) {
        // The shared tab item's page id is set before the tab click is logged.
        MainTabItem.HOT_NEWS_TAB.pageId = pageId;
        NPStatisticHelper.tabClick(MainTabItem.HOT_NEWS_TAB);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page view ends with the source page captured in onResume.
        NPStatistic.onViewPageEnd("hotweather_page", mSourcePage);
    }
}
