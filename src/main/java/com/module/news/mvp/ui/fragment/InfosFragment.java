/*
 * Shows a paged news feed in a RecyclerView inside a SmartRefreshLayout, using the channel
 * settings passed in through the fragment arguments. requestData checks the network, shows or
 * hides the Lottie loading view and calls requestNewsDatas; results arrive through getNewsList,
 * which hands them to onSuccess or to the empty view. onSuccess keeps the latest page in listData,
 * inserts ad placeholders at fixed slots, replaces or appends the adapter items and advances
 * mPageIndex. finishStatus then settles the status view, the no-more-data footer and the refresh
 * layout. A Handler fades out the loading banner and the "N items refreshed" tip.
 */
package com.module.news.mvp.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_res.helper.AnimUtils;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.common_sdk.widget.AdFrameLayoutContainer;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.component.statistic.ErrorPageStatisticUtil;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.PageIdInstance;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.di.component.AppComponent;
import com.module.news.adapter.YdInfoStreamAdapter;
import com.module.news.bean.InfoItemBean;
import com.module.news.bean.InfoStreamAd;
import com.module.news.bean.NewsJumpParamsBean;
import com.module.news.bean.ResultBean;
import com.module.news.mvp.presenter.NewsPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.quatatec.news.databinding.NoMoreDataItemBinding;
import com.quatatec.news.databinding.ZxNewsFragmentBinding;
import com.quatatec.statusview.StatusView;
import com.quatatec.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.ListUtils;
import unnamed.LoadMoreListener;
import unnamed.RefreshListener;
import unnamed.ClickUtils;
import unnamed.LottieHelper;
import unnamed.ToastUtils2;
import unnamed.NewsCallback;
import unnamed.NetworkUtils;
import unnamed.StatisticUtils;
import unnamed.LogUtils;
import unnamed.RequestUtils;
import unnamed.NewsContract;
import unnamed.RefreshHeader;
import unnamed.NewsScrollListener;
import unnamed.RefreshLayout;

/**
 * Acts as the presenter's view and as the refresh layout's refresh and load-more listener. The
 * isDestory flag, set in onDestroyView and cleared in onViewCreated, makes late results and errors
 * return early once the view is gone.
 */
public class InfosFragment extends AppBaseFragment<NewsPresenter> implements NewsContract.View2, LoadMoreListener, RefreshListener {
    public static final String TAG = "InfosFragment";
    public static final int MSG_HIDE = 123;
    public static final int MSG_LOADING_HIDE = 124;
    public static final int DELAY_TIME = 2000;
    /**
     * Page to request next; reset to 1 by every refresh path and increased by one after each
     * successful onSuccess, so after the first page loads it is 2.
     */
    public int mPageIndex = 1;
    public int mPageNums = 10;
    public ChildRecyclerView recyclerView;
    public YdInfoStreamAdapter mInfoAdapter;
    public SmartRefreshLayout smartRefreshLayout;
    public View noMoreDataView;
    public NoMoreDataItemBinding noMoreDataItemBinding;
    public boolean isDestory = false;
    public RefreshHeader mRefreshHeader = null;
    public int size = 0;
    public boolean disableRefresh = false;
    public String mChannelName = "";
    public List<CommItemBean> listData;
    public boolean moveEnd = true;
    public String mStatisticType = "";
    public String mSource;
    public boolean isFirstShowRemind = true;
    public TextView refreshTipsTv;
    public ZxNewsFragmentBinding itemBinding;
    public boolean isVisible = false;
    /**
     * Fixed adapter index whose entry is checked for view-monitor URLs when it scrolls into view.
     */
    public int adPosition = 31;
    /**
     * Only a default value is visible here; nothing in the code reads or changes it.
     */
    public float mAlpha = 0;
    public boolean isFirst = true;
    public StatusView mStatusView;
    public LottieAnimationView mLottieView;
    public LottieHelper mLottieHelper;

    /**
     * Stores the params bean under the key that setupView reads back, so the fragment keeps its
     * channel settings across recreation.
     */
    public static InfosFragment newInstance(NewsJumpParamsBean bean) {
        InfosFragment fragment = new InfosFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("news_jump_params_bean_key", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps a page number and an ad slot (1 to 3) to a presenter ad position for currentNewsFlag.
     * Page 1 maps slots 1, 2 and 3 to AD1, AD2 and AD3, and any other slot to AD1. Page 2 maps
     * slot 1 to AD4 and every other slot to AD5. All later pages use AD5. For example, (2, 3)
     * gives AD5. The parameter hides the field of the same name, so the caller's value decides the
     * result.
     */
    private String getNeedInsertAdPosition(int mPageIndex, int adSlot) {
        if (mPageIndex == 1) {
            if (adSlot == 1) {
                return mPresenter.getAdPositionAD1(currentNewsFlag);
            } else if (adSlot == 2) {
                return mPresenter.getAdPositionAD2(currentNewsFlag);
            } else if (adSlot == 3) {
                return mPresenter.getAdPositionAD3(currentNewsFlag);
            } else {
                return mPresenter.getAdPositionAD1(currentNewsFlag);
            }
        } else if (mPageIndex == 2) {
            if (adSlot == 1) {
                return mPresenter.getAdPositionAD4(currentNewsFlag);
            } else {
                return mPresenter.getAdPositionAD5(currentNewsFlag);
            }
        } else {
            return mPresenter.getAdPositionAD5(currentNewsFlag);
        }
    }

    public int firstTopDistance;
    public LinearLayoutManager layoutManager;

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Height in pixels that caps how far the first item's offset is reported to
        // mNewsScrollListener in onScrolled.
        firstTopDistance = (int) getContext().getResources().getDimension(R.dimen.news_switch_shield_height);
        mInfoAdapter = new YdInfoStreamAdapter(getActivity(), mStatisticType, getLifecycle());
        recyclerView.setAdapter(mInfoAdapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Clears earlier listeners so that calling this again does not stack a second copy of the
        // scroll handling.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Every scroll state change is broadcast on the default EventBus, so ad views
                // elsewhere can react to scrolling starting or stopping.
                EventBus.getDefault().post(new CommItemAdEvent(newState));

                // curVisible keeps the previous visibility so the monitor request below fires only
                // when the ad index goes from hidden to shown, and not on each state change while
                // it stays on screen.
                boolean curVisible = isVisible;
                isVisible = (adPosition >= layoutManager.findFirstVisibleItemPosition() && adPosition <= layoutManager.findLastVisibleItemPosition());
                if (isVisible && !curVisible) {
                    if (mInfoAdapter.getmList().get(adPosition) instanceof ResultBean) {
                        ResultBean beanForView = (ResultBean) mInfoAdapter.getmList().get(adPosition);
                        if (beanForView.getViewMonitorUrls() != null) {
                            RequestUtils.getInstance().sendViewMonitor(getContext(), beanForView.getViewMonitorUrls());
                        }

                    }
                }
                if (mNewsScrollListener != null) {
                    mNewsScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager is read again from the callback's view, and if it is null
                // nothing is reported.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                View itemView = layoutManager.findViewByPosition(0);
                if (itemView != null) {
                    int top = itemView.getTop();
                    // While item 0 is fully on screen (top at 0 or below the edge) no offset is
                    // reported.
                    if (top >= 0) {
                        return;
                    }
                    if (mNewsScrollListener != null) {
                        // Clamps the reported offset to -firstTopDistance. With firstTopDistance
                        // 100, a top of -40 reports (-40, 100), and a top of -150 reports (-100,
                        // 100).
                        if (top > -firstTopDistance) {
                            mNewsScrollListener.onScroll(top, firstTopDistance);
                        } else {
                            mNewsScrollListener.onScroll(-firstTopDistance, firstTopDistance);
                        }
                    }
                }
            }
        });
    }

    public void setSingleNewsRequestListener(NewsCallback requestListener) {
        this.requestListener = requestListener;
    }

    public String mChannelID;

    public ChildRecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void initRefreshLayout() {
        mRefreshHeader = new ClassicsHeader(getActivity());
        // Blocks touches on the list while a refresh runs.
        smartRefreshLayout.setDisableContentWhenRefresh(true);

        smartRefreshLayout.setRefreshHeader(mRefreshHeader);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh and load-more both start disabled; onSuccess and onError turn load-more
        // on once there is something to page.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
    }


    /**
     * 初始化view 对象
     */
    private void initViewId() {
        recyclerView = itemBinding.newsRecyclerview;
        smartRefreshLayout = itemBinding.smartRefreshLayout;
        // The footer binding is bound to the same root as the main binding, so both refer to views
        // in one inflated layout.
        noMoreDataView = noMoreDataItemBinding.getRoot();
        rl_info_stream_layout = itemBinding.rlInfoStreamLayout;
        refreshTipsTv = itemBinding.newsRecommendsRefreshTips;
        srlClassicsIcon = itemBinding.srlClassicsIcon;
        srlClassicsCenter = itemBinding.srlClassicsCenter;
        refreshIV = itemBinding.newsRecommendsRefresh;
        mStatusView = itemBinding.commLoadingStatusview;
        // All view fields are taken from the bindings here, in onCreateView, so they are set
        // before onViewCreated runs initCurData.
        mFrameLayoutContainer = itemBinding.layoutContainer;
    }

    /**
     * Restarts paging from page 1 and scrolls to the top, so onSuccess replaces the list instead
     * of appending to it.
     */
    public void refreshData() {
        mPageIndex = 1;
        //让列表回到首位
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0); //列表回顶
        }
        requestData();
    }

    public NewsCallback requestListener;

    @Override
    public void getNewsList(String messageVersion, List<InfoItemBean> infoItemBeans) {

        if (requestListener != null && mPageIndex == 1) {
            requestListener.onResult(ListUtils.copyOf(infoItemBeans));
        }

        if (mPageIndex == 1) {
            cancelLoading(true);
        }
        if (mPageIndex == 1) {
            if (infoItemBeans == null || infoItemBeans.size() == 0) {
                mStatusView.showEmptyView();
                return;
            }
        }
        if (infoItemBeans == null) {
            return;
        }
        mInfoAdapter.setYd_userid(messageVersion);
        onSuccess(infoItemBeans, mPageIndex == 1);
    }


    public void requestNewsDatas() {
    }

    /**
     * 请求数据
     */
    private void requestData() {
        LogUtils.i(TAG, "请求第 " + mPageIndex + " 页数据...");
        if (getActivity() == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            updateErrorUI(false);
            ToastUtils2.showShortToastCenter(getActivity().getResources().getString(R.string.comm_network_error_tips));
            finishStatus(false);
        } else {
            if (mInfoAdapter != null) {
                int itemCount = mInfoAdapter.getItemCount();
                if (itemCount > 0) {
                    stopLoadingView();
                } else {
                    startLoadingAnimation();
                }
            }
            requestNewsDatas();
        }
    }


    public String currentNewsFlag;
    public NewsJumpParamsBean paramsBean;
    public RelativeLayout rl_info_stream_layout;
    public ImageView refreshIV;

    public void initPresenter() {
        LogUtils.d(TAG, "initPresenter()");
    }

    /**
     * Needs the views from initViewId; the refresh layout and the RecyclerView are set up before
     * the listeners and before the first loading animation starts.
     */
    public void initCurData() {
        // The hot-weather variant uses a translucent tip background and, in initData, hides the
        // refresh button and uses white tip text.
        if (isWeatherHot) {
            refreshTipsTv.setBackgroundColor(this.mContext.getResources().getColor(R.color.white_20));
        }
        initRefreshLayout();
        initRecyclerView();
        initListener();
        startLoadingAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zx_news_fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isWeatherHot) {
            refreshIV.setVisibility(View.GONE);
            refreshTipsTv.setTextColor(this.mContext.getResources().getColor(R.color.white));
        }
    }

    public ImageView srlClassicsIcon;
    public RelativeLayout srlClassicsCenter;

    private void initListener() {
        //刷新
        refreshIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the result tip or the loading banner is showing, and when
                // ClickUtils reports a fast repeat click.
                if (refreshTipsTv.getVisibility() == View.VISIBLE || srlClassicsCenter.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    return;
                }
                StatisticUtils.prepare();
                String channelName = StatisticUtils.getChannelName();
                NPStatisticHelper.infoClick(
                        PageIdInstance.getInstance().getPageId(),
                        "刷新按钮", channelName);
                refreshData();
            }
        });

        // The loading layout must be set before config and before startLoadingAnimation looks up
        // its view_lottie child.
        mStatusView.setLoadingView(R.layout.jk_common_loading_layout);

        mStatusView.config(new StatusViewBuilder.Builder()

                //为空点击
                .setOnEmptyRetryClickListener(v -> {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    //无网络重试统计
                    ErrorPageStatisticUtil.errorRetry("home_page", "neterror");
                    refreshData();
                })

                //无网络点击
                .setOnErrorRetryClickListener(v -> {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    //无网络重试统计
                    ErrorPageStatisticUtil.errorRetry("home_page", "neterror");
                    refreshData();
                })
                .build());
    }

    public boolean isWeatherHot;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        initPresenter();
    }

    @Override
    public void setupView(View view) {
        // Copies channel settings from the bean stored by newInstance. The hot-weather variant
        // always uses a fixed news flag instead of the bean's flag.
        Bundle arguments = getArguments();
        if (arguments != null) {
            paramsBean = (NewsJumpParamsBean) arguments.getSerializable("news_jump_params_bean_key");
            if (paramsBean != null) {
                mStatisticType = mChannelName = paramsBean.channelName;
                mChannelID = paramsBean.channelID;
                mSource = paramsBean.source;
                isFirstShowRemind = paramsBean.isFirstShowRemind;
                isWeatherHot = paramsBean.isWeatherHot;
                if (isWeatherHot) {
                    currentNewsFlag = "news_hot_main";
                } else {
                    currentNewsFlag = paramsBean.currentNewsFlag;
                }
                disableRefresh = paramsBean.disableRefresh;
            }
            // The "info_" prefix is added whenever arguments exist, even if the bean is null. A
            // channel name "tech" gives "info_tech", and a missing bean leaves only "info_".
            mStatisticType = "info_" + mStatisticType;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates without attaching to the container; the view tree is attached when the root is
        // returned.
        itemBinding = ZxNewsFragmentBinding.inflate(inflater, container, false);
        noMoreDataItemBinding = NoMoreDataItemBinding.bind(itemBinding.getRoot());
        initViewId();
        return itemBinding.getRoot();
    }

    private void doWithData(List<InfoItemBean> listData) {

    }

    private void showLoadingTips() {

    }

    @Override
    public void updateNetwork(boolean hasNet, boolean isWifiConnect) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        NewsContract.View2.super.launchActivity(intent);
    }

    public AdFrameLayoutContainer mFrameLayoutContainer;

    @Override
    public void insertAd(InfoStreamAd adInfo) {
        // Null ads are ignored here and in the two methods below; all other ad changes are passed
        // to the adapter.
        if (adInfo == null) {
            return;
        }
        mInfoAdapter.insertAd(adInfo);
    }

    /**
     * @param adInfo 信息流的第一条广告
     */
    @Override
    public void insertHotWeatherFirstAd(InfoStreamAd adInfo) {
        if (adInfo == null) {
            return;
        }
        mInfoAdapter.insertFirstPositionAd(adInfo);
    }

    @Override
    public void closeAd(InfoStreamAd adInfo) {
        if (adInfo == null) {
            return;
        }
        mInfoAdapter.closeAd(adInfo);
    }

    /**
     * Error view choice follows the current network state: the empty view when online, the error
     * view when offline. finishStatus(false) marks load-more as finished with no more data. When
     * the adapter still holds items, load-more is enabled again and the no-more-data flag cleared,
     * so pulling up can retry the failed page. With no items, load-more stays off.
     */
    public void onError(String msg, int errorCode) {
        LogUtils.i(TAG, "onError msg = " + msg + " errorCode = " + errorCode);
        if (isDestory) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        //无网络视图
        updateErrorUI(NetworkUtils.isNetworkAvailable(getActivity()));
        finishStatus(false);
        if (smartRefreshLayout != null) {
            if (mInfoAdapter != null) {
                if (mInfoAdapter.getItemCount() > 0) {
                    smartRefreshLayout.setEnableLoadMore(true);
                    smartRefreshLayout.setNoMoreData(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                smartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 更新视图信息
     *
     * @param isNetAvailable 网络是否可用
     */
    private void updateErrorUI(boolean isNetAvailable) {
        if (isNetAvailable) {
            mStatusView.showEmptyView();
        } else {
            mStatusView.showErrorView();
        }

        //无网络开始统计事件
        ErrorPageStatisticUtil.errorShowPageStart();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPageIndex = 1;
        requestData();
    }

    /**
     * listData is cleared and refilled on every call, so it holds only the latest page plus
     * inserted ads; this is the list showFinishTips counts. It is filled before the isDestory
     * check and the view checks.
     */
    public void onSuccess(List<InfoItemBean> listData, boolean isReplace) {

        if (this.listData == null) {
            this.listData = new ArrayList<>();
        }
        this.listData.clear();
        if (listData != null) {
            this.listData.addAll(listData);
        }
        if (isDestory) {
            return;
        }
        if (smartRefreshLayout == null || mInfoAdapter == null) {
            return;
        }
        if (this.listData.isEmpty()) {
            finishStatus(false);
            return;
        }
        // Ad placeholders are skipped when mContext is null or mSource equals one specific source
        // value.
        if (mContext != null && !TextUtils.equals(mSource, "baidu")) {
            // The list grows inside the loop, so the size check sees the inserted items. Ten items
            // get ads at indexes 1, 5 and 9, making 13 entries. Five items get ads at 1 and 5. One
            // item gets none, because the loop stops at index 0. Slot numbers 1, 2 and 3 pick the
            // ad position through getNeedInsertAdPosition.
            for (int i = 0; i < this.listData.size(); i++) {
                if (i == 1) {
                    CommItemADBean commItemADBean = new CommItemADBean(getNeedInsertAdPosition(mPageIndex, 1), CommItemADBean.TYPE_AD_FIRST);
                    this.listData.add(1, commItemADBean);
                } else if (i == 5) {
                    CommItemADBean commItemADBean = new CommItemADBean(getNeedInsertAdPosition(mPageIndex, 2), CommItemADBean.TYPE_AD_FIRST);
                    this.listData.add(5, commItemADBean);
                } else if (i == 9) {
                    CommItemADBean commItemADBean = new CommItemADBean(getNeedInsertAdPosition(mPageIndex, 3), CommItemADBean.TYPE_AD_FIRST);
                    this.listData.add(9, commItemADBean);
                }
            }
        }
        size = this.listData.size();
        int infoItemCount = mInfoAdapter.getItemCount();
        LogUtils.i(TAG, "请求到数据大小：" + size);
        // Appends only when the adapter already has items and this is not page 1. Otherwise the
        // list is replaced, and the hot-weather variant puts a top-banner ad entry first.
        if (infoItemCount > 0 && !isReplace) {
            LogUtils.i(TAG, "尾部追加数据..");
            mInfoAdapter.addData(this.listData);
        } else {
            LogUtils.i(TAG, "替换数据..");
            if (isWeatherHot) {
                this.listData.add(0, new CommItemADBean("jike_hot_topbanner", CommItemADBean.TYPE_AD_FOURTH));
            }
            mInfoAdapter.replace(this.listData);
        }
        // After the adapter is updated, load-more is enabled and the page index is advanced, so
        // the next load-more asks for the following page.
        finishStatus(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        mPageIndex++;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.d("", "onLoadMore");
        if (mPresenter != null && InfosFragment.this.getActivity() != null) {
            requestData();
        }
    }

    public void setOnNewsScrollListener(NewsScrollListener listener) {
        mNewsScrollListener = listener;
    }

    public NewsScrollListener mNewsScrollListener = null;

    /**
     * When the adapter has items, the loading view is hidden and the no-more-data footer shown.
     * When it is empty, the status view shows empty or error depending on the network. When there
     * is no adapter, the error view is shown. A failure also closes load-more as having no more
     * data, and mNewsScrollListener hears the result.
     */
    private void finishStatus(boolean isSuccess) {
        if (mInfoAdapter != null) {
            if (mInfoAdapter.getItemCount() > 0) {
                stopLoadingView();
                if (noMoreDataView != null) {
                    noMoreDataView.setVisibility(View.VISIBLE);
                }
            } else {
                if (mStatusView != null) {
                    updateErrorUI(NetworkUtils.isNetworkAvailable(getActivity()));
                }
                if (noMoreDataView != null) {
                    noMoreDataView.setVisibility(View.GONE);
                }
            }
        } else {
            if (mStatusView != null) {
                mStatusView.showErrorView();
            }
            if (noMoreDataView != null) {
                noMoreDataView.setVisibility(View.GONE);
            }
        }

        if (smartRefreshLayout != null) {
            if (isSuccess) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh(isSuccess);
            } else {
                smartRefreshLayout.finishRefresh(isSuccess);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            if (mNewsScrollListener != null) {
                mNewsScrollListener.onRefresh(isSuccess);
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Clears the destroyed flag and builds the list and listeners before the base class
        // handles view creation.
        isDestory = false;
        initCurData();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (smartRefreshLayout != null) {
            // Nulls the refresh layout so later results and errors skip the refresh-layout steps.
            smartRefreshLayout = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }


        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
        }
        // After this, late onSuccess and onError calls return early. The Lottie helper is dropped
        // so the next view creates a new one bound to its own animation view.
        isDestory = true;
        mLottieHelper = null;
        super.onDestroyView();
    }


    /**
     * A failure resets size to 0. On page 1, any pending banner-hide message is removed before one
     * is posted, so only one fade runs; nothing is posted when refreshing is disabled for this
     * channel.
     */
    @Override
    public void cancelLoading(boolean isSuccess) {
        if (!isSuccess) {
            size = 0;
        }
        if (mPageIndex == 1) {
            mHandler.removeMessages(MSG_LOADING_HIDE);
            if (!disableRefresh) {
                mHandler.sendEmptyMessage(MSG_LOADING_HIDE);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The show statistic is logged on every resume, not only the first one.
        NPStatisticHelper.showEvent("info_show", StatisticUtils.getChannelName(), mChannelName);

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mStatusView.getVisibility() == View.VISIBLE) {
            //停留在无网络布局，则结束统计事件
            ErrorPageStatisticUtil.errorShowPageEnd("home_page", "neterror");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Once the page has been visible to the user, isFirst stays false.
            isFirst = false;
        }
    }

    @Override
    public void lazyFetchData() {
        // The lazy first load always starts from page 1.
        this.mPageIndex = 1;
        requestData();
    }

    /**
     * The helper is created only once per view lifetime, and playback starts only when the helper
     * is not already playing, so repeated calls do not restart the animation.
     */
    private void startLoadingAnimation() {
        mStatusView.showLoadingView();
        if (mStatusView != null) {
            mLottieView = mStatusView.findViewById(R.id.view_lottie);
            mLottieView.setImageAssetsFolder("loading");
            mLottieView.setRepeatCount(ObjectAnimator.INFINITE);
            if (mLottieHelper == null) {
                mLottieHelper = new LottieHelper(mLottieView);
            }
            if (!mLottieHelper.isPlaying()) {
                mLottieHelper.playAnimation(getContext(), null, "loading.json");
            }
        }
    }

    /**
     * Hides whichever status view is showing (loading, empty or error) and stops the animation if
     * a helper exists.
     */
    private void stopLoadingView() {
        if (mStatusView != null) {
            mStatusView.setCurViewGone();
        }
        if (mLottieHelper != null) {
            mLottieHelper.stopAnimation();
        }
    }

    /**
     * MSG_HIDE fades out the result tip. MSG_LOADING_HIDE fades out the loading banner and then
     * shows the result tip. A null animator from AnimUtils.hideTips means no listener is added, so
     * the view is not set to GONE through this path.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HIDE:
                    ObjectAnimator animator = AnimUtils.hideTips(refreshTipsTv);
                    if (animator != null) {
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The fade can end after the view fields change, so they are
                                // checked again before use.
                                if (refreshTipsTv == null) {
                                    return;
                                }
                                refreshTipsTv.setVisibility(View.GONE);
                            }
                        });
                    }
                    break;
                case MSG_LOADING_HIDE:
                    ObjectAnimator loadingAnimator = AnimUtils.hideTips(srlClassicsCenter);
                    if (loadingAnimator != null) {
                        loadingAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                if (srlClassicsCenter == null) {
                                    return;
                                }

                                srlClassicsCenter.setVisibility(View.GONE);
                                // Reads listData as onSuccess last left it, including the inserted
                                // ad entries, which the counting filters out.
                                showFinishTips(listData);
                            }
                        });
                    }

                    break;
            }
        }
    };

    /**
     * 显示刷新结果提示
     *
     * @param listData 本次加载的数据
     */
    private void showFinishTips(List<CommItemBean> listData) {
        if (refreshTipsTv == null) {
            return;
        }

        if (listData == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }
        // Counts only InfoItemBean entries with non-empty ctype and dtype, where ctype is not
        // "advertisement" and dtype is not "nopic". Ten news items, two of them "nopic", plus
        // three ad placeholders give a count of 8.
        int realDataSize = 0;
        for (CommItemBean itemBean : listData) {
            if (itemBean instanceof InfoItemBean) {
                InfoItemBean realInfoBean = (InfoItemBean) itemBean;
                if (realInfoBean != null && !TextUtils.isEmpty(realInfoBean.getCtype()) && !TextUtils.isEmpty(realInfoBean.getDtype()) && !TextUtils.equals(realInfoBean.getCtype(), "advertisement") && !TextUtils.equals(realInfoBean.getDtype(), "nopic")) {
                    realDataSize++;
                }
            }
        }

        String tipsShow = String.format(this.getActivity().getResources().getString(R.string.comm_refresh_tips), realDataSize + "");
        // An empty list shows the failure text instead of the count.
        if (listData.size() == 0) {
            tipsShow = this.getActivity().getResources().getString(R.string.water_refresh_failed);
        }
        refreshTipsTv.setText(tipsShow);

        boolean isRightAway = false;
        // After the first show, a non-empty result hides the tip instead of animating it; an empty
        // result still shows the failure text.
        if (!isFirstShowRemind && listData.size() > 0) {
            refreshTipsTv.setVisibility(View.GONE);
        } else {
            isRightAway = AnimUtils.showTips(refreshTipsTv, null);
        }
        // The tip is scheduled to hide after DELAY_TIME (2000 ms) only when showTips reports it
        // was shown; any earlier hide is removed first so only one is pending.
        if (!isRightAway) {
            return;
        }
        mHandler.removeMessages(MSG_HIDE);
        mHandler.sendEmptyMessageDelayed(MSG_HIDE, DELAY_TIME);
    }
}
