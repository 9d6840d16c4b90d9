/*
 * A news feed view that loads pages of items through a NewsFeedLoader, splices ad placeholders
 * into each page and hands the result to a YdInfoStreamAdapter. The constructor inflates the
 * layout, copies the jump parameters, wires the views and then requests page 1. requestNews picks
 * the loader call by source; results arrive in getNewsList, which merges them through
 * updateNewsList, and failures arrive in onError. pageIndex is the shared state that ties these
 * together: it chooses replace versus append and the ad slot group, and it advances only after a
 * non-empty page. A Handler hides the center tip and then the top count tip on a delay.
 */
package com.module.news.mvp.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_res.helper.AnimUtils;
import com.comm.common_sdk.widget.AdFrameLayoutContainer;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.component.statistic.ErrorPageStatisticUtil;
import com.component.statistic.plus.NPEventBean;
import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.PageIdInstance;
import com.pelvivel.jk.weabxzl.R;
import com.module.news.adapter.YdInfoStreamAdapter;
import com.module.news.bean.InfoItemBean;
import com.module.news.bean.InfoStreamAd;
import com.module.news.bean.NewsJumpParamsBean;
import com.module.news.bean.ResultBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.service.snews.listener.OnDataLoadListener;
import com.quatatec.news.databinding.ZxNewsFragmentBinding;
import com.quatatec.statusview.StatusView;
import com.quatatec.statusview.StatusViewBuilder;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.ListUtils;
import unnamed.LoadMoreListener;
import unnamed.BaseView;
import unnamed.FastClickUtils;
import unnamed.LottieHelper;
import unnamed.ToastUtils2;
import unnamed.NewsCallback;
import unnamed.NewsView;
import unnamed.ViewStatusListener2;
import unnamed.NetworkUtils;
import unnamed.StatisticUtils;
import unnamed.LogUtils;
import unnamed.NewsFeedLoader;
import unnamed.RequestUtils;
import unnamed.AppContextHolder;
import unnamed.RefreshLayout;
import unnamed.NewsScrollListener;

/**
 * 资讯列表
 */
public class NewsInfosFrameLayout extends AdFrameLayoutContainer implements LoadMoreListener, BaseView, NewsView {

    public static final String LOG_TAG = "newsFrame";

    public Context context;
    /**
     * Size of the last merged page after ad placeholders were added; cancelLoading(false) resets
     * it to 0.
     */
    public int newsListSize = 0;

    /**
     * Handler message codes; the center-tip code chains into the count tip once its hide animation
     * ends.
     */
    public static final int MSG_HIDE_REFRESH_TIPS = 123;
    public static final int MSG_HIDE_CENTER_TIPS = 124;
    public ZxNewsFragmentBinding binding;
    public ChildRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout refreshTipsLayout;
    public RelativeLayout infoStreamLayout;
    public TextView refreshTips;
    public ImageView refreshButton;
    public ImageView classicsIcon;
    public TextView classicsTitle;
    public RelativeLayout classicsCenter;

    public Lifecycle lifecycle;
    public String newsFlag;
    public String channelId;
    public YdInfoStreamAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Next page to request. Reload and refresh set it to 1, and value 1 means the adapter is
     * replaced rather than appended to. It is also passed as the flag to getAdPlacementId.
     */
    public int pageIndex = 0;
    public String channelName = "";
    public String source;
    /**
     * Page size is sent only on the flag-based request path.
     */
    public int pageSize = 10;

    public StatusView statusView;

    public OnDataLoadListener dataLoadListener;
    /**
     * When false, the count tip stays hidden for non-empty pages, but the failure text for an
     * empty page is still shown.
     */
    public boolean showRemind = true;
    public ClassicsHeader refreshHeader;
    public NewsJumpParamsBean jumpParams;

    /**
     * Milliseconds the top tip stays visible before MSG_HIDE_REFRESH_TIPS hides it.
     */
    public static final int REFRESH_TIP_DELAY = 2000;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_HIDE_REFRESH_TIPS) {
                // hideTips may return null, in which case no listener is attached and the view is
                // left as it is.
                ObjectAnimator objectAnimator = AnimUtils.hideTips(refreshTips);
                if (objectAnimator != null) {
                    objectAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (refreshTips == null) return;
                            refreshTips.setVisibility(GONE);
                        }
                    });
                }
            } else if (msg.what == MSG_HIDE_CENTER_TIPS) {
                ObjectAnimator objectAnimator = AnimUtils.hideTips(classicsCenter);
                if (objectAnimator != null) {
                    objectAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (classicsCenter == null) return;
                            classicsCenter.setVisibility(GONE);
                            // The count tip is shown only after the center tip has gone, using
                            // whatever newsList holds at that moment.
                            showRefreshTips(newsList);
                        }
                    });
                }
            }
        }
    };

    /**
     * Receives a copy of the first page only, before the items are merged into the list.
     */
    public NewsCallback newsRequestListener;


    public NewsScrollListener scrollListener = null;

    public boolean isWeatherHot = false;
    /**
     * Becomes "info_" plus the channel name in initParams, for example "sports" becomes
     * "info_sports", and is passed to the adapter.
     */
    public String channelKey = "";
    /**
     * Buffer for the current page. It is cleared and refilled on each update, and ad placeholders
     * are added to it before it goes to the adapter.
     */
    public List<CommItemBean> newsList;
    public NewsFeedLoader newsRepository;

    public LottieAnimationView loadingView;
    public LottieHelper lottieHelper;


    /**
     * The order matters. initLayout binds the views that initViews uses, and initParams must set
     * isWeatherHot, newsFlag, channelKey and lifecycle before the adapter is built. Only then does
     * reloadNews fetch page 1.
     */
    public NewsInfosFrameLayout(@NonNull Context context, NewsJumpParamsBean jumpParams) {
        super(context);
        this.context = context;
        initLayout();
        initParams(jumpParams);
        initViews();
        reloadNews();
    }


    /**
     * 请求百度信息流
     */
    private void requestBaiduNews() {
        // Baidu pages are loaded through the loader's CPU ad call, keyed by page and channel id.
        newsRepository.loadCpuAd(pageIndex, channelId);
    }

    /**
     * With no network it shows the error view, a toast and a no-more-data state, and stops.
     * Otherwise the loading overlay is shown only while the adapter is empty, so a next-page load
     * does not cover an existing list. It then dispatches by source.
     */
    private void requestNews() {
        LogUtils.logInfo(LOG_TAG, "请求第 " + pageIndex + " 页数据...");
        if (context == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showEmptyOrError(false);
            ToastUtils2.showShortToastCenter(context.getResources().getString(R.string.comm_network_error_tips));
            finishRefreshing(false);
            return;
        }

        if (adapter != null) {
            if (adapter.getItemCount() > 0) {
                hideLoadingState();
            } else {
                showLoadingState();
            }
        }
        newsRepository.setChannel(source);
        if (TextUtils.equals(source, "yidianzixun")) {
            requestYidianNews();
        } else if (TextUtils.equals(source, "baidu")) {
            requestBaiduNews();
        } else {
            requestNewsByFlag();
        }
    }

    /**
     * 按资讯标识请求生活、钓鱼及其他资讯数据
     */
    private void requestNewsByFlag() {
        // The flag decides the day range and type: angling gives 0 days and type "6", life detail
        // gives 7 days and type "3", and any other flag, including null, gives 7 days and an empty
        // type.
        int days;
        String newsType;
        if (TextUtils.equals(newsFlag, "news_angling_flag")) {
            days = 0;
            newsType = "6";
        } else if (TextUtils.equals(newsFlag, "news_lifedetail_flag")) {
            days = 7;
            newsType = "3";
        } else {
            days = 7;
            newsType = "";
        }
        newsRepository.requestHotNews("", newsType, days, pageIndex, pageSize, source);
    }

    /**
     * 请求一点资讯数据
     */
    private void requestYidianNews() {
        String dtu;
        try {
            // Timestamp in whole seconds, for example 1700000000123 ms becomes "1700000000".
            dtu = "" + System.currentTimeMillis() / 1000;
            newsRepository.requestYdInfo(AppContextHolder.getContext(), dtu, pageIndex, channelName);
        } catch (SocketException e) {
            e.printStackTrace();
            showEmptyOrError(false);
            finishRefreshing(false);
        }
    }

    /**
     * Counts items that are InfoItemBean with a non-empty ctype and dtype, excluding the
     * "advertisement" ctype and the "nopic" dtype. For example, 10 such items of which 2 are nopic
     * give a count of 8, which is formatted into comm_refresh_tips. An empty list shows the
     * refresh-failed text instead.
     */
    private void showRefreshTips(List<CommItemBean> list) {
        if (refreshTips == null) return;
        if (list == null) return;

        boolean isShow;
        int count = 0;
        for (CommItemBean item : list) {
            if (item instanceof InfoItemBean) {
                InfoItemBean infoItemBean = (InfoItemBean) item;
                if (infoItemBean != null &&
                        !TextUtils.isEmpty(infoItemBean.getCtype()) &&
                        !TextUtils.isEmpty(infoItemBean.getDtype()) &&
                        !TextUtils.equals(infoItemBean.getCtype(), "advertisement") &&
                        !TextUtils.equals(infoItemBean.getDtype(), "nopic")) {
                    count++;
                }
            }
        }

        String refreshtips = String.format(context.getResources().getString(R.string.comm_refresh_tips), count + "");
        if (list.size() == 0)
            refreshtips = context.getResources().getString(R.string.water_refresh_failed);
        refreshTips.setText(refreshtips);

        // The hide message is scheduled only when showTips reports that the tip actually animated
        // in.
        if (!showRemind && list.size() > 0) {
            refreshTips.setVisibility(GONE);
            isShow = false;
        } else {
            isShow = AnimUtils.showTips(refreshTips, null);
        }
        if (!isShow) return;

        // Clearing pending messages first restarts the 2 s timer on repeated refreshes instead of
        // stacking several hides.
        handler.removeMessages(MSG_HIDE_REFRESH_TIPS);
        handler.sendEmptyMessageDelayed(MSG_HIDE_REFRESH_TIPS, REFRESH_TIP_DELAY);
    }

    private void showCenterTips() {
        if (classicsCenter == null) return;
        // The center tip is made visible only when showTips reports an animation.
        boolean isAnim = AnimUtils.showTips(classicsCenter, classicsIcon);
        if (!isAnim) return;
        classicsCenter.setVisibility(VISIBLE);
    }

    /**
     * The Lottie view is looked up inside the status view after it switches to loading. The helper
     * is created once, bound to the first view found, and it plays only if it is not already
     * running, so repeated calls do not restart the animation.
     */
    private void showLoadingState() {
        if (statusView != null) {
            statusView.showLoadingView();

            loadingView = statusView.findViewById(R.id.view_lottie);
            if (loadingView != null) {
                loadingView.setImageAssetsFolder("loading");
                loadingView.setRepeatCount(ValueAnimator.INFINITE);
            }

            if (lottieHelper == null) {
                lottieHelper = new LottieHelper(loadingView);
            }

            if (lottieHelper != null && !lottieHelper.isAnimating()) {
                lottieHelper.playAnimation(getContext(), null, "loading.json");
            }
        }
    }

    /**
     * Hides whichever status view is current and stops the loading animation.
     */
    private void hideLoadingState() {
        if (statusView != null)
            statusView.setCurViewGone();
        if (lottieHelper != null) {
            lottieHelper.cancelAnimation();
        }
    }

    /**
     * True shows the empty view and false shows the error view. Both start the error-page timing
     * that endErrorStatistic closes.
     */
    private void showEmptyOrError(boolean isNetworkConnected) {
        if (isNetworkConnected) statusView.showEmptyView();
        else statusView.showErrorView();

        ErrorPageStatisticUtil.errorShowPageStart();
    }


    /**
     * 根据flag和position获取广告位id
     */
    private String getAdPlacementId(int flag, int position) {
        // The flag is the page index. Page 1 maps positions 1, 2 and 3 to slots 1, 2 and 3; page 2
        // maps position 1 to slot 4 and the others to slot 5; page 3 and later always use slot 5.
        if (flag == 1) {
            if (position == 1) {
                return newsRepository.getAdSlot1(newsFlag);
            } else if (position == 2) {
                return newsRepository.getAdSlot2(newsFlag);
            } else if (position == 3) {
                return newsRepository.getAdSlot3(newsFlag);
            } else {
                return newsRepository.getAdSlot1(newsFlag);
            }
        } else if (flag == 2) {
            if (position == 1) {
                return newsRepository.getAdSlot4(newsFlag);
            } else {
                return newsRepository.getAdSlot5(newsFlag);
            }
        } else {
            return newsRepository.getAdSlot5(newsFlag);
        }
    }

    /**
     * 初始化监听
     */
    private void initListeners() {
        // Clicks are ignored while either tip is visible or on a fast repeat; otherwise the click
        // is recorded and page 1 is reloaded.
        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshTips.getVisibility() == VISIBLE || classicsCenter.getVisibility() == VISIBLE)
                    return;
                if (FastClickUtils.isFastClick()) return;
                StatisticUtils.prepare();
                String mChannelInfoName = StatisticUtils.getChannelName();
                NPStatisticHelper.infoClick(PageIdInstance.getInstance().getPageId(), "刷新按钮", mChannelInfoName);
                reloadNews();
            }
        });
        // The loading layout is set before config so that showLoadingState can find view_lottie
        // inside it.
        statusView.setLoadingView(R.layout.jk_common_loading_layout);
        statusView.config(new StatusViewBuilder.Builder()
                .setOnEmptyRetryClickListener(v -> {
                    if (FastClickUtils.isFastClick()) return;
                    ErrorPageStatisticUtil.errorRetry("home_page", "neterror");
                    reloadNews();
                })
                .setOnErrorRetryClickListener(v -> {
                    if (FastClickUtils.isFastClick()) return;
                    ErrorPageStatisticUtil.errorRetry("home_page", "neterror");
                    reloadNews();
                }).build());

        setViewStatusListener(new ViewStatusListener2() {
            @Override
            public void onDetachFromWindow() {

            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {

            }

            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {

            }

            @Override
            public void onDispatchTouchEvent(MotionEvent event) {

            }

            // Only attach to the window reports an event, a show event for the current page id.
            @Override
            public void onAttachToWindow() {
                NPEventBean build = new NPEventBean();
                build.eventCode = "info_show";
                build.pageId = PageIdInstance.getInstance().getPageId();
                build.pageTitle = "";
                build.elementContent = "";
                build.elementPosition = "";
                build.elementType = "1";
                NPStatistic.onShow(build);
            }
        });
    }

    /**
     * With null params every field keeps its default: source stays null, so requests take the flag
     * path, and channelKey stays "" without the prefix. The hot-weather page forces the
     * "news_hot_main" flag.
     */
    private void initParams(NewsJumpParamsBean jumpParams) {
        if (jumpParams != null) {
            channelKey = channelName = jumpParams.channelName;
            channelId = jumpParams.channelID;
            source = jumpParams.source;
            showRemind = jumpParams.isFirstShowRemind;
            isWeatherHot = jumpParams.isWeatherHot;
            lifecycle = jumpParams.mLifecycle;
            if (isWeatherHot) newsFlag = "news_hot_main";
            else newsFlag = jumpParams.currentNewsFlag;
            channelKey = "info_" + channelKey;
        }
    }

    /**
     * Any earlier scroll listeners are cleared, so only this one listener is active before any
     * listener from setOnNewsScrollListener is forwarded to.
     */
    private void initRecyclerView() {
        adapter = new YdInfoStreamAdapter(context, channelKey, lifecycle);
        adapter.setCurrentType(newsFlag);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Each scroll state change is broadcast on the EventBus for ad items to react to.
                EventBus.getDefault().post(new CommItemAdEvent(newState));

                // Edge detection: the view-monitor URLs are reported only when monitorPosition
                // moves from off screen to on screen, checked at a scroll state change, and not
                // again while it stays visible. With fewer than 32 items the range check fails, so
                // get is never reached.
                boolean oldItemVisible = itemVisible;
                itemVisible = monitorPosition >= layoutManager.findFirstVisibleItemPosition()
                        && monitorPosition <= layoutManager.findLastVisibleItemPosition();
                if ((itemVisible && !oldItemVisible)) {
                    if (adapter.getmList().get(monitorPosition) instanceof ResultBean) {
                        ResultBean itemBean = (ResultBean) adapter.getmList().get(monitorPosition);
                        if (itemBean.getViewMonitorUrls() != null) {
                            RequestUtils.getInstance().reportViewMonitor(AppContextHolder.getContext(), itemBean.getViewMonitorUrls());
                        }
                    }
                }


                // The external listener is called after the visibility check.
                if (scrollListener != null)
                    scrollListener.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Requests page 1 like reloadNews but without scrolling back to the top.
     */
    private void requestPermissions() {
        pageIndex = 1;
        requestNews();
    }

    /**
     * Content is locked during a refresh. Load more stays off until a successful page or an error
     * on a non-empty list turns it on.
     */
    private void initRefresh() {
        refreshHeader = new ClassicsHeader(context);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 初始化布局
     */
    private void initLayout() {
        // The view is inflated without a parent and then added to this container. The loader casts
        // the context, so this view must be built with an Activity context.
        binding = ZxNewsFragmentBinding.inflate(LayoutInflater.from(context), null, false);
        bindViews();
        addView(binding.getRoot());
        newsRepository = new NewsFeedLoader((Activity) context, this);
    }

    private void bindViews() {
        recyclerView = binding.newsRecyclerview;
        refreshLayout = binding.smartRefreshLayout;
        refreshTipsLayout = binding.newsRecommendsRefreshTipsLlyt;
        infoStreamLayout = binding.rlInfoStreamLayout;
        refreshTips = binding.newsRecommendsRefreshTips;
        classicsIcon = binding.srlClassicsIcon;
        classicsTitle = binding.srlClassicsTitle;
        classicsCenter = binding.srlClassicsCenter;
        refreshButton = binding.newsRecommendsRefresh;
        statusView = binding.commLoadingStatusview;
    }


    /**
     * Adapter position whose view-monitor URLs are reported when it scrolls into view; itemVisible
     * holds its last known visibility.
     */
    public int monitorPosition = 31;
    public boolean itemVisible = false;

    /**
     * Ad insertion runs while the list grows, so each index refers to the already shifted list.
     * For items a0 to a9: an ad goes in at 1, giving a0, AD, a1 and so on; then at 5 after a3;
     * then at 9 after a6, for 13 entries in total. Pages of 1 item get no ads, 2 to 4 items get
     * one, 5 to 7 items get two, and 8 or more get three.
     */
    public void updateNewsList(List<InfoItemBean> resultBeanList, boolean isFristPage) {
        if (newsList == null)
            newsList = new ArrayList<>();
        newsList.clear();
        if (resultBeanList != null)
            newsList.addAll(resultBeanList);
        // newsList is already refilled at this point, even when the view is not ready to display
        // it.
        if (refreshLayout == null || adapter == null) {
            return;
        }
        // An empty page ends loading with no more data and leaves pageIndex unchanged.
        if (newsList == null || newsList.isEmpty()) {
            finishRefreshing(false);
            return;
        }
        if (context != null && !TextUtils.equals(source, "baidu")) {
            for (int i = 0; i < newsList.size(); i++) {
                if (i == 1) {
                    newsList.add(1, new CommItemADBean(
                            getAdPlacementId(pageIndex, 1),
                            CommItemADBean.TYPE_AD_FIRST));
                } else if (i == 5) {
                    newsList.add(5, new CommItemADBean(
                            getAdPlacementId(pageIndex, 2),
                            CommItemADBean.TYPE_AD_FIRST));
                } else if (i == 9) {
                    newsList.add(9, new CommItemADBean(
                            getAdPlacementId(pageIndex, 3),
                            CommItemADBean.TYPE_AD_FIRST));
                }
            }
        }

        newsListSize = newsList.size();
        int adapterSize = adapter.getItemCount();
        LogUtils.logInfo(LOG_TAG, "请求到数据大小：" + newsListSize);
        // A later page is appended to a non-empty adapter. A first page, or any page into an empty
        // adapter, replaces the contents, and only then does the hot-weather banner go at index 0.
        if (adapterSize > 0 && !isFristPage) {
            LogUtils.logInfo(LOG_TAG, "尾部追加数据..");
            adapter.addData(newsList);
        } else {
            LogUtils.logInfo(LOG_TAG, "替换数据..");
            //热点页面顶部广告,单独插入
            if (isWeatherHot) {
                newsList.add(0, new CommItemADBean("jike_hot_topbanner", CommItemADBean.TYPE_AD_FOURTH));
            }
            adapter.replace(newsList);
        }
        // On success load more is re-enabled and pageIndex advances, so the next onLoadMore
        // requests the following page.
        finishRefreshing(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.finishRefresh(true);
        pageIndex++;
    }

    /**
     * Scrolls to the top and restarts from page 1; the result replaces the list because pageIndex
     * is 1.
     */
    public void reloadNews() {
        pageIndex = 1;
        if (recyclerView != null)
            recyclerView.scrollToPosition(0);
        requestNews();
    }


    @Override
    public void cancelLoading(boolean islh) {
        if (!islh) {
            newsListSize = 0;
        }
        if (pageIndex == 1) {
            handler.removeMessages(MSG_HIDE_CENTER_TIPS);
            handler.sendEmptyMessage(MSG_HIDE_CENTER_TIPS);
        }
    }

    @Override
    public void closeAd(InfoStreamAd closeAdItem) {
        // Null ads are ignored.
        if (closeAdItem == null) return;
        adapter.closeAd(closeAdItem);
    }

    @Override
    public OnDataLoadListener getLoadDataListener() {
        return dataLoadListener;
    }

    @Override
    public void getNewsList(String responseNewsInfo, List<InfoItemBean> infoItemBeans) {
        hideLoadingState();

        if (newsRequestListener != null && pageIndex == 1) {
            newsRequestListener.onResult(ListUtils.copyOf(infoItemBeans));
        }

        if (pageIndex == 1) {
            cancelLoading(true);
        }
        if (infoItemBeans == null) {
            return;
        }
        // The response string is handed to the adapter before the page is merged.
        adapter.setYd_userid(responseNewsInfo);
        updateNewsList(infoItemBeans, pageIndex == 1 ? true : false);
    }

    public ChildRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void insertAd(InfoStreamAd infoStreamAd) {
        // Null ads are ignored; others go to the adapter's own insertion.
        if (infoStreamAd == null) return;
        adapter.insertAd(infoStreamAd);
    }

    @Override
    public void insertHotWeatherFirstAd(InfoStreamAd infoStreamAd) {
        if (infoStreamAd == null) return;
        adapter.insertFirstPositionAd(infoStreamAd);

    }

    /**
     * The hot-weather page hides the refresh button and uses white tip text. The loading overlay
     * is shown before the constructor's first request.
     */
    public void initViews() {
        if (isWeatherHot) {
            refreshButton.setVisibility(GONE);
            refreshTips.setTextColor(context.getResources().getColor(R.color.white));
        }
        initRefresh();
        initRecyclerView();
        initListeners();
        showLoadingState();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LogUtils.logDebug("", "onLoadMore");
        if (newsRepository == null || context == null)
            return;
        requestNews();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestNews();
    }

    public void setOnDataLoadListener(OnDataLoadListener listener) {
        this.dataLoadListener = listener;
    }

    public void setOnNewsScrollListener(NewsScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setSingleNewsRequestListener(NewsCallback listener) {
        this.newsRequestListener = listener;
    }


    /**
     * Dropping refreshLayout makes later updateNewsList calls return before touching the adapter,
     * and makes finishRefreshing and onError skip their refresh-layout work. Pending tip messages
     * are cleared so no hide runs after release.
     */
    public void release() {
        if (refreshLayout != null) refreshLayout = null;
        if (recyclerView != null)
            recyclerView.clearOnScrollListeners();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * With a network the empty view is shown, otherwise the error view, and loading is ended as no
     * more data. If the list already has items, load more is turned back on with the no-more-data
     * flag reset, so paging can be retried; an empty list keeps it off.
     */
    public void onError(String msg, int errorCode) {
        LogUtils.logInfo(LOG_TAG, "onError msg = " + msg + " errorCode = " + errorCode);
        if (context == null) return;
        showEmptyOrError(NetworkUtils.isNetworkAvailable(context));
        finishRefreshing(false);
        if (refreshLayout != null) {
            if (adapter != null) {
                if (adapter.getItemCount() > 0) {
                    refreshLayout.setEnableLoadMore(true);
                    refreshLayout.setNoMoreData(false);
                } else refreshLayout.setEnableLoadMore(false);
            } else refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 结束刷新和加载更多
     */
    private void finishRefreshing(boolean isSuccess) {
        // Success finishes load more and refresh normally. Failure finishes the refresh as failed
        // and marks load more as having no more data.
        hideLoadingState();
        if (refreshLayout != null) {
            if (isSuccess) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh(isSuccess);
            } else {
                refreshLayout.finishRefresh(isSuccess);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }


    /**
     * 结束错误页统计
     */
    public void endErrorStatistic() {
        // The error-page timing is closed only while the status view is visible.
        if (statusView.getVisibility() == VISIBLE) {
            ErrorPageStatisticUtil.errorShowPageEnd("home_page", "neterror");
        }
    }
}
