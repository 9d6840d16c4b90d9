/*
 * Hosts a news feed screen: a channel tab strip over a pager of channel pages, with a
 * loading/empty/error status view and a "more" button that opens a channel picker. Construction
 * inflates the layout, wires the pager adapter and retry handlers, then asks NewsDataConverter for
 * channels; on success updateTabs feeds them to the adapter and rebuilds the navigator and page
 * listeners. The channels list is shared state read by the tab builder, the picker and the video
 * lookup. Outside callers switch the "ceiling" mode through setCommonNavigatorIndicatorVisible and
 * showIndicator, which decide whether the tab underline indicator is drawn.
 */
package com.module.news;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.comm.widget.customer.NewCommonNavigator;
import com.comm.widget.customer.NoScrollMagicIndicator;
import com.comm.widget.empty.JkStatusView;
import com.comm.widget.popup.SelectPopup;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.comm.xn.libary.utils.XNNetworkUtils;
import com.component.statistic.ErrorPageStatisticUtil;
import com.component.statistic.HomePageStatisticUtil;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.PageIdInstance;
import com.pelvivel.jk.weabxzl.R;
import com.module.news.adapter.NewsPagerAdapter;
import com.module.news.bean.ChannelListBean;
import com.module.news.bean.NewsTabChannelBean;
import com.module.news.mvp.ui.fragment.InFosVideoFragment;
import com.module.news.widget.viewpager2.CustomerViewPager2;
import com.service.snews.listener.OnScrollCallbackListener;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import unnamed.TabPopupTask;
import unnamed.NewsDataConverter;
import unnamed.PreferenceHelper;
import unnamed.DialogConfig;
import unnamed.BaseNavigatorAdapter;
import unnamed.DelayedTaskHelper;
import unnamed.FastClickUtil;
import unnamed.TabStatusListener;
import unnamed.ToastUtils2;
import unnamed.ViewStatusListener2;
import unnamed.NewsDataCallback;
import unnamed.NetworkUtil;
import unnamed.PopupSelectListener;
import unnamed.RefreshUtil;
import unnamed.NewsScrollListener;
import unnamed.NewsStatusUtil;
import unnamed.LogUtils;
import unnamed.DensityUtil;

/**
 * Acts as the NewsScrollListener of its own pager adapter, so list scroll events from the channel
 * pages come back here and go on to scrollCallback.
 */
public class NewsDefaultFrameLayout extends FrameLayout implements NewsScrollListener {
    public NoScrollMagicIndicator magicIndicator = null;
    public AdRelativeLayoutContainer adContainer = null;
    public CustomerViewPager2 viewPager = null;
    public ChildRecyclerView currentRecyclerView = null;
    public NewsPagerAdapter pagerAdapter;
    public static final String TAG = NewsDefaultFrameLayout.class.getSimpleName();
    public String pageId = "home_page";
    /**
     * Set once in init from the constructor's last argument; it also sets the starting value of
     * indicatorShown, is passed to buildChannels, and picks the selected title colour.
     */
    public boolean locked;
    public String statisticTab = "";
    public int lastIndex = 0;
    public JkStatusView statusView;

    public Context context;
    public Fragment fragment;
    public FragmentActivity activity;
    public int initType;
    /**
     * True while the tab strip is in ceiling mode, as set by setCommonNavigatorIndicatorVisible;
     * it gates showIndicator and makes the more button open the picker at once.
     */
    public boolean newsCeiling;
    public BaseNavigatorAdapter navigatorAdapter;
    public FrameLayout moreTabLayout;
    public ImageView moreTabIcon;
    /**
     * Null until the first successful channel load, then replaced on each load; each tab, picker
     * entry and page index maps to a position in this list.
     */
    public List<ChannelListBean.ChannelsBean> channels;
    public ChannelListBean channelListBean;
    public NewCommonNavigator commonNavigator;
    public OnScrollCallbackListener scrollCallback;
    public View tabLine;
    /**
     * Tracks whether the line indicator is enabled, so showIndicator and
     * setCommonNavigatorIndicatorVisible only rebuild the navigator when the state actually flips.
     */
    public boolean indicatorShown;
    /**
     * Compared with "daysInfoNews" in the more-button handler to skip the delayed popup task.
     */
    public String tabType = "";
    /**
     * Timestamp for the 1000 ms throttle in setIndicatorHeight; zero at start, so the first call
     * is never throttled.
     */
    public long lastIndicatorTime;



    /**
     * Used when the host is an activity; fragment stays null, so getNewsPagerAdapter builds the
     * adapter from the activity.
     */
    public NewsDefaultFrameLayout(@NonNull FragmentActivity fragment, String pageId, int type, boolean scrollable) {
        super(fragment, null);
        // context and the host must be assigned before init, since initViews inflates with context
        // and creates the adapter from the host.
        this.context = fragment;
        this.activity = fragment;
        init(pageId, type, scrollable);
    }


    /**
     * Used when the host is a fragment; the fragment's context is taken at construction, so the
     * fragment has to be attached by then.
     */
    public NewsDefaultFrameLayout(@NonNull Fragment fragment, String pageId, int type, boolean scrollable) {
        super(fragment.getContext(), null);
        this.context = fragment.getContext();
        this.fragment = fragment;
        init(pageId, type, scrollable);
    }

    public void init(String pageId, int initType, boolean locked) {
        this.pageId = pageId;
        this.initType = initType;
        this.locked = locked;
        // The indicator starts out counted as shown when locked, so the first
        // setCommonNavigatorIndicatorVisible call disables it.
        indicatorShown = locked;
        initViews();
    }

    private void initViews() {
        // The inflated layout is added as this frame's single child, and every view reference
        // below is looked up inside it.
        View childView = LayoutInflater.from(context).inflate(R.layout.zx_layout_item_news, null, false);
        addView(childView);
        magicIndicator = childView.findViewById(R.id.magic_indicator);
        adContainer = childView.findViewById(R.id.rel_root_news);
        viewPager = childView.findViewById(R.id.weather_news_viewpager);
        shadowView = childView.findViewById(R.id.view_shadow);
        statusView = childView.findViewById(R.id.comm_loading_statusview);
        moreTabLayout = childView.findViewById(R.id.tab_more_rl);
        moreTabIcon = childView.findViewById(R.id.more_tb_iv);
        tabLine = childView.findViewById(R.id.weather_news_tab_line);

        // Hidden at start; afterwards only the listener from getCurrentTabStatus changes it.
        shadowView.setVisibility(View.GONE);
        LogUtils.debug("dkk", "info--->>> \u521d\u59cb\u5316\u4fe1\u606f\u6d41\u6570\u636e");
        pagerAdapter = getNewsPagerAdapter();
        // Registering this layout lets list scroll and refresh events from the pages reach
        // onScrollStateChanged and onRefresh.
        pagerAdapter.setOnNewsScrollListener(this);
        HomePageStatisticUtil.setCurrentPageId(pageId);
        pagerAdapter.setCurrentPageId(pageId);
        viewPager.setAdapter(pagerAdapter);
        magicIndicator.setHorizontalFadingEdgeEnabled(true);
        magicIndicator.setFadingEdgeLength(20);
        // Both retry buttons ignore fast repeat clicks and reload channels; they differ only in
        // the reason reported, "nodata" for OK and "neterror" for cancel.
        statusView.setStatusConfig(new DialogConfig.DialogConfigBuilder()
                .setOkClickListener(v -> {
                    if (FastClickUtil.isFastClick()){
                        return;
                    }
                    ErrorPageStatisticUtil.errorRetry("home_page","nodata");
                    requestChannels();})
                .setCancelClickListener(v -> {
                    if (FastClickUtil.isFastClick()){
                        return;
                    }
                    ErrorPageStatisticUtil.errorRetry("home_page","neterror");
                    requestChannels();})
                .build());
        // Loading view is shown first; checkNetworkStatus may replace it with the no-network view
        // before the request starts.
        statusView.showLoadingView();
        checkNetworkStatus();
        requestChannels();
        // The more button always tells scrollCallback first. In ceiling mode it opens the picker
        // at once; when the tab type is "daysInfoNews" and not in ceiling mode it does nothing
        // more; otherwise it posts a TabPopupTask for this layout after 300 ms.
        moreTabLayout.setOnClickListener(v -> {
            if (scrollCallback != null)
            scrollCallback.onClickTabForMore();
            if (newsCeiling) {
                showSelectPopup();
                return;
            }
            if("daysInfoNews".equals(tabType)){
                if (newsCeiling) {
                    showSelectPopup();
                }
                return;
            }

            DelayedTaskHelper.postDelayed(new TabPopupTask(this),300);
        });
    }

    /**
     * Only acts when the network is down; with a connection the current status view is left as it
     * is.
     */
    private void checkNetworkStatus() {
        boolean isAvailable = XNNetworkUtils.isNetworkAvailable(getContext());
        if (!isAvailable) {
            statusView.showNoNetworkView();
            statusView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Kept so setCommonNavigatorIndicatorVisible can dismiss the picker when ceiling mode ends.
     */
    public SelectPopup selectPopup = null;

    /**
     * Loads the channel list and routes the result to the status view or to updateTabs. Without a
     * connection it only shows a centred toast and returns, leaving the status view unchanged.
     */
    private void requestChannels() {
        if (!NetworkUtil.isConnected(getContext())) {
            ToastUtils2.showShortToastCenter(getContext().getResources().getString(R.string.comm_network_error_tips));
            return;
        }
        NewsDataConverter.getInstance().loadChannels(new NewsDataCallback() {
            @Override
            public void onSuccess(List<NewsTabChannelBean> response) {
                // buildChannels turns the raw tab list into channel beans, using the locked flag;
                // a null or empty result shows the empty view instead of tabs.
                channels = NewsDataConverter.getInstance().buildChannels(context, response, locked);
                if (channels == null || channels.size() == 0) {
                    statusView.showEmptyView(true);
                } else {
                    updateTabs();
                }
            }

            @Override
            public void onError() {
                // A failure is shown as a network error when the device is offline at that moment,
                // and as an empty page otherwise.
                if (!NetworkUtil.isConnected(NewsDefaultFrameLayout.this.getContext())) {
                    statusView.showNetworkErrorView(true);
                } else {
                    statusView.showEmptyView(true);
                }

            }
        });
    }

    /**
     *  更多栏目页面弹框
     */
    public void showSelectPopup() {
        // The picker opens with the pager's current page preselected, so its positions must match
        // the order of channels.
        int selectedIndex = viewPager.getCurrentItem();
        List<String> channelList = NewsDataConverter.getInstance().getChannelNames(channels);

        selectPopup = new SelectPopup(context, channelList, selectedIndex, new PopupSelectListener() {
            @Override
            public void onSelect(String selectedItem, int selectedIndex) {
                // A selected index of -1 is ignored; any other index moves the pager, and the tab
                // strip follows through the page callbacks.
                if (selectedIndex != -1 && viewPager != null) {
                    viewPager.setCurrentItem(selectedIndex);
                }
            }
        }, 0);
        // The popup is anchored to the tab strip.
        selectPopup.setShowPopupWindow(magicIndicator);

    }

    public View shadowView;
    /**
     * Returns a listener that shows or hides the shadow view; it reads the field on each call, so
     * it can be handed out before or after initViews.
     */
    public TabStatusListener getCurrentTabStatus() {
        return visible -> {
            if (shadowView != null)
                shadowView.setVisibility(visible ? VISIBLE : GONE);

        };
    }

    /**
     * 设置是否隐藏副标题
     *
     * @param isVisible false：不可见
     */
    private void setSubTitleVisible(boolean isVisible) {
        // Only sets the flag on each bean; the tabs show it the next time title views are rebuilt,
        // as updateTabLayout does with notifyDataSetChanged.
        if (channels == null) {
            return;
        }
        for (int i = 0; i < channels.size(); i++) {
            channels.get(i).setShowSubbtile(isVisible);
        }
    }

    /**
     * Runs only from a non-empty load result. It hides the status view, resets the reported tab to
     * position 0 with the first channel's name, hands the list to the adapter, and rebuilds the
     * navigator and page listeners.
     */
    private void updateTabs() {
        statusView.setVisibility(GONE);
        if (channels != null && channels.size() > 0) {
            String statisticsTitle = NewsStatusUtil.getStatisticTitle();
            // The stored preference value is the current statistic title, falling back to the
            // first channel's name when none is set.
            if (TextUtils.isEmpty(statisticsTitle)) {
                statisticsTitle = channels.get(0).getChannel_name();
            }
            PreferenceHelper.getInstance().putString("INFO_TAB_PRE_STATISTIC_TYPE", statisticsTitle);
            NewsStatusUtil.setStatisticPosition(0);
            NewsStatusUtil.setStatisticTitle(channels.get(0).getChannel_name());
        }
        pagerAdapter.replace(channels);
        // The more button appears only past five tabs: six channels show it, five or fewer hide
        // it.
        if (channels.size() > 5) {
            moreTabLayout.setVisibility(View.VISIBLE);
        } else {
            moreTabLayout.setVisibility(View.GONE);
        }
        initNavigator();
        initPageListeners();
        // Must come after the adapter is filled, since it asks the adapter for the recycler view
        // of the current page.
        refreshCurrentRecycler();
    }

    /**
     * 刷新当前列表
     */
    private void refreshCurrentRecycler() {
        int currentItem = viewPager.getCurrentItem();
        // Setting the current item to its own value keeps the page index the same; the recycler
        // view for that index is then cached as currentRecyclerView.
        viewPager.setCurrentItem(currentItem);
        currentRecyclerView = pagerAdapter.getChildRecyclerView(currentItem);
    }

    /**
     * Returns the position of the first channel whose id is "7", or -1 when the list is null,
     * empty or has no such id.
     */
    private int findChannelIndex() {
        if (channels == null || channels.isEmpty()) return -1;
        for (int i = 0; i < channels.size(); i++) {
            ChannelListBean.ChannelsBean innerChannelsBean = channels.get(i);
            if (TextUtils.equals(innerChannelsBean.getChannelId(), "7"))
                return i;
        }
        return -1;
    }

    public ChildRecyclerView getCurrentChildRecyclerView() {
        // Returns null until both views exist; otherwise the adapter's recycler view for the
        // current page.
        if (viewPager == null || pagerAdapter == null) return null;
        final int curIndex = viewPager.getCurrentItem();
        return pagerAdapter.getChildRecyclerView(curIndex);
    }

    private void initNavigator() {
        commonNavigator = new NewCommonNavigator(getContext());
        // Adjust mode off lets the tabs keep their own widths and scroll horizontally instead of
        // being stretched to fill the strip.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setSkimOver(true);
        // The adapter starts enabled only when not locked; the enabled flag decides whether
        // getIndicator returns a line.
        navigatorAdapter = new BaseNavigatorAdapter(!locked) {
            @Override
            public int getCount() {
                return channels == null ? 0 : channels.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // When disabled no indicator is drawn at all, which is how setIndicatorHeight and
                // updateTabLayout hide the underline.
                if (!getEnabled())
                    return null;
                // The underline is a fixed 13 dp by 4 dp bar with 2 dp rounded ends, drawn 18 dp
                // up from the bottom in the accent colour.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 13));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setYOffset(UIUtil.dip2px(context, 18));
                indicator.setColors(NewsDefaultFrameLayout.this.context.getResources().getColor(R.color.color_2A81FF));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ChannelListBean.ChannelsBean channelsBean = channels.get(index);
                final CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                View onlyOneTextView = LayoutInflater.from(context).inflate(R.layout.news_tab_two_titles, null);
                final AppCompatTextView titleText = onlyOneTextView.findViewById(R.id.custom_text);
                final AppCompatTextView subTitleText = onlyOneTextView.findViewById(R.id.text_sub_title);

                String tittle = channelsBean.getChannel_name();
                String subTittle;
                // The recommend tab keeps its own subtitle unless the "setting_recommend"
                // preference (default true) is false, in which case the title becomes "综合" and the
                // subtitle "综合资讯".
                if ("推荐".equals(tittle)) {
                    if (PreferenceHelper.getInstance().getBoolean("setting_recommend", true)) {
                        subTittle = channelsBean.getSubTitile();
                    } else {
                        tittle = "综合";
                        subTittle = "综合资讯";
                    }

                } else {
                    subTittle = channelsBean.getSubTitile();
                }


                titleText.setText(tittle);
                subTitleText.setText(subTittle);
                // Subtitle visibility comes from the bean's flag, which setSubTitleVisible sets
                // for every channel.
                if (channelsBean.isShowSubbtile()) {
                    subTitleText.setVisibility(VISIBLE);
                } else {
                    subTitleText.setVisibility(GONE);
                }

                titleView.setContentView(onlyOneTextView);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected tabs use a 20 dp bold title; the colour is the accent when
                        // locked and the dark text colour otherwise.
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                        subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                        subTitleText.setSelected(true);
                        titleText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                        if (locked)
                            titleText.setTextColor(NewsDefaultFrameLayout.this.context.getResources().getColor(R.color.color_2A81FF));
                        else
                            titleText.setTextColor(NewsDefaultFrameLayout.this.context.getResources().getColor(R.color.color_black_a80));
                        // Writing back the stored value keeps it unchanged, or stores "推荐" when
                        // absent; the next step then overwrites it with this channel's name when
                        // that name is non-empty.
                        PreferenceHelper.getInstance().putString("INFO_TAB_PRE_STATISTIC_TYPE",
                                PreferenceHelper.getInstance().getString("INFO_TAB_PRE_STATISTIC_TYPE", "推荐"));
                        if (!TextUtils.isEmpty(channelsBean.getChannel_name())) {
                            PreferenceHelper.getInstance().putString("INFO_TAB_PRE_STATISTIC_TYPE", channelsBean.getChannel_name());
                        }

                        String statisticsTitle = NewsStatusUtil.getStatisticTitle();
                        if (TextUtils.isEmpty(statisticsTitle)) {
                            statisticsTitle = channelsBean.getChannel_name();
                        }
                        CharSequence pageTitle = pagerAdapter.getPageTitle(index);

                        // The statistic title and position follow the adapter's page title for
                        // this index, and are left unchanged when that title is empty.
                        if (!TextUtils.isEmpty(pageTitle)) {
                            NewsStatusUtil.setStatisticTitle(pageTitle.toString());
                            NewsStatusUtil.setStatisticPosition(index);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Deselected tabs return to an 18 dp normal title in the dark colour; the
                        // subtitle size stays 11 dp in both states.
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                        subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                        subTitleText.setSelected(false);
                        titleText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                        titleText.setTextColor(NewsDefaultFrameLayout.this.context.getResources().getColor(R.color.color_black_a80));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                titleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager, and the click is reported with the
                        // statistic title current at that moment.
                        viewPager.setCurrentItem(index);
                        // 新闻-分类点击上报
                        NPStatisticHelper.infoClick(pageId, NewsStatusUtil.getStatisticTitle(), "3");
                    }
                });
                return titleView;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // The strip's scroll view may be null before the navigator is attached, so fading is only
        // enabled when it exists.
        HorizontalScrollView horizontalScrollView = commonNavigator.getHorizontalScrollView();
        if (horizontalScrollView != null) {
            horizontalScrollView.setHorizontalFadingEdgeEnabled(true);
        }
    }

    /**
     * Enables or disables the underline and rebuilds the tab views. When the last stamp is under
     * 1000 ms old the call is dropped and the stamp moves to now; otherwise the change goes
     * through.
     */
    private void setIndicatorHeight(boolean showIndicator) {
        if (System.currentTimeMillis() - lastIndicatorTime < 1000L) {
            lastIndicatorTime = System.currentTimeMillis();
            return;
        }

        // Nothing happens before the first channel load, since the navigator and its adapter are
        // created in initNavigator.
        if (commonNavigator != null && navigatorAdapter != null) {
            navigatorAdapter.setEnabled(showIndicator);
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    public void setLastViewHolderNews(boolean lastViewHolderNews) {
        if (pagerAdapter != null) {
            pagerAdapter.lastViewHolderIsNews(lastViewHolderNews);
        }
    }

    /**
     * Stores the tab type read by the more-button handler and then applies the ceiling state.
     */
    public void setTabTypeAndVisible(String type, boolean isVisible) {
        this.tabType = type;
        setCommonNavigatorIndicatorVisible(isVisible);
    }

    /**
     * 调整tab 栏的高度、边距与副标题显示
     */
    @Deprecated
    public void updateTabLayout(Context context, boolean collapsed) {
        // Collapsed gives a 40 dp strip with no top margin; expanded gives 52 dp with a 12 dp top
        // margin. The more button follows with 40 dp and 5 dp top padding, or 58 dp and 12 dp.
        if (magicIndicator != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) magicIndicator.getLayoutParams();
            if (collapsed) {
                layoutParams.height = DensityUtil.dp2px(context, 40f);
                layoutParams.topMargin = 0;
            } else {
                layoutParams.height = DensityUtil.dp2px(context, 52f);
                layoutParams.topMargin = DensityUtil.dp2px(context, 12f);
            }
            magicIndicator.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams moreLayoutParams = (FrameLayout.LayoutParams) moreTabLayout.getLayoutParams();
            if (moreLayoutParams != null) {
                int topPadding;
                if (collapsed) {
                    moreLayoutParams.height = DensityUtil.dp2px(context, 40f);
                    topPadding = DensityUtil.dp2px(context, 5f);
                } else {
                    moreLayoutParams.height = DensityUtil.dp2px(context, 58f);
                    topPadding = DensityUtil.dp2px(context, 12f);
                }
                moreTabLayout.setPadding(0, topPadding, 0, 0);
                moreTabLayout.setLayoutParams(moreLayoutParams);
            }
        }
        // Collapsed shows the underline and hides subtitles; expanded does the reverse, then the
        // tab views are rebuilt to apply both.
        if (commonNavigator != null && navigatorAdapter != null) {
            navigatorAdapter.setEnabled(collapsed);
            setSubTitleVisible(!collapsed);
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets ceiling mode. If the indicator was counted as shown it is disabled first, and the flag
     * is then cleared in all cases. Leaving ceiling mode also hides the tab line and closes an
     * open channel picker.
     */
    public void setCommonNavigatorIndicatorVisible(boolean visibility) {
        newsCeiling = visibility;
        if (indicatorShown) {
            setIndicatorHeight(false);
        }
        indicatorShown = false;

        if (visibility) {
            if (tabLine != null)
                tabLine.setVisibility(VISIBLE);
        } else {
            if (tabLine != null)
                tabLine.setVisibility(GONE);
            if (selectPopup != null && selectPopup.isShowing()) {
                selectPopup.dismiss();
            }
        }
    }

    /**
     * Builds the adapter from the fragment when one was given, otherwise from the activity.
     */
    public NewsPagerAdapter getNewsPagerAdapter() {
        if (fragment != null)
            return new NewsPagerAdapter(fragment);
        else
            return new NewsPagerAdapter(activity);
    }

    @Override
    public void onScroll(int topHeaderItemMargin, int headerItemTopMargin) {
        Log.d(TAG, "onScroll()->margin: " + topHeaderItemMargin+",totalTopDistance:"+headerItemTopMargin);

    }

    private void handleScroll(float rate) {
    }

    public void setScrollCallback(OnScrollCallbackListener scrollCallback) {
        this.scrollCallback= scrollCallback;
    }

    /**
     * Passes the refresh event and its locked flag to RefreshUtil along with this layout.
     */
    @Override
    public void onRefresh(boolean locked) {
        RefreshUtil.notifyRefresh(this,locked);

    }

    /**
     * Only in ceiling mode, and only when the indicator is not already counted as shown, is the
     * underline enabled; the flag is then set so repeated calls do nothing.
     */
    public void showIndicator() {

        if (!newsCeiling)
            return;

        if (!indicatorShown) {
            setIndicatorHeight(true);
        }
        indicatorShown = true;
    }

    /**
     * Switches to the channel found by findChannelIndex and does nothing when there is none.
     */
    public void scrollToVideo(int itemId, String title) {
        // 1、调整tab 到到视频的位置
        if (viewPager != null) {
            // 2、查找到channel id 为7的fragment
            int index = findChannelIndex();
            if (index < 0) return;
            viewPager.setCurrentItem(index);
            // 3、定位到指定的视频
            DelayedTaskHelper.postDelayed(() -> {
                // The 700 ms delay gives the pager time to create the page; the scroll happens
                // only if that page is an InFosVideoFragment.
                Fragment fragment = pagerAdapter.getCurFragment(index);
                if (fragment instanceof InFosVideoFragment) {
                    ((InFosVideoFragment) fragment).scrollToCurrentItem(title);
                }
            }, 700);
        }
    }

    /**
     * Forwards the pager's scroll and selection events to the tab strip, so the underline and
     * title states track swipes. On each selection the page's recycler view is cached and a slide
     * event is reported.
     */
    public void initPageListeners() {

        viewPager.registerPageChangeCallback(new CustomerViewPager2.PageChangeCallback() {

            @Override
            public void onPageScrollStateChanged(int state) {
                if (magicIndicator != null)
                    magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (magicIndicator != null)
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (pagerAdapter != null) {
                    currentRecyclerView = pagerAdapter.getChildRecyclerView(position);
                }
                String statisticsTitle = NewsStatusUtil.getStatisticTitle();
                String statisticsType = NewsStatusUtil.getStatisticType();
                NPStatisticHelper.infoSlide(PageIdInstance.getInstance().getPageId(), statisticsTitle, statisticsType);
                if (magicIndicator != null)
                    magicIndicator.onPageSelected(position);
            }
        });

        // Attaches a window and touch listener to the ad container; only the attach callback has a
        // body, which reads the current statistic title and type.
        adContainer.setViewStatusListener(new ViewStatusListener2() {
            @Override
            public void onAttachToWindow() {
                String statisticsTitle = NewsStatusUtil.getStatisticTitle();
                String statisticsType = NewsStatusUtil.getStatisticType();
            }

            @Override
            public void onDetachFromWindow() {

            }

            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {
            }

            @Override
            public void onWindowVisibilityChanged(int visibility) {
            }

            @Override
            public void onDispatchTouchEvent(MotionEvent event) {
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.w("dkkkk", "news onAttachedToWindow--------------------------- " );
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.w("dkkkk", "news onDetachedFromWindow--------------------------- " );
    }

    /**
     * Passes list scroll state changes on to scrollCallback when one is set.
     */
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (scrollCallback != null)
        scrollCallback.onScrollStateChanged(newState);
    }

    /**
     * Logs the current ceiling state on each scroll percentage update.
     */
    @Override
    public void onScrolled(float newPercentage) {
        Log.d(TAG, "->onScrolled()->newsIsCeiling:" + newsCeiling);

        if (!newsCeiling) {
        }
    }

}
