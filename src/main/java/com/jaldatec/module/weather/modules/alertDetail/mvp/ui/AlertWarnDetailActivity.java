/*
 * Shows one or more weather warnings for an area in a swipeable pager with a tab strip. The launch
 * helpers pack the warning list, the selected index and a source code into the intent. initData
 * reads the "from" extra. For the home source it builds pages straight from the passed list; for
 * the other sources it asks the presenter for current alerts by area code, and the answer arrives
 * in setAlertWarnCollection. Both paths end in initMultiAlertWarnPager, which makes one fragment
 * and title per warning, and in initMagicIndicator, which sets tab visibility. onResume and
 * onPause report page-view timing.
 */
package com.jaldatec.module.weather.modules.alertDetail.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.comm.common_sdk.widget.smarttablayout.SmartTabLayout;
import com.comm.widget.popup.SelectPopup;
import com.component.statistic.WarningPageStatisticUtil;
import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.NPStatisticHelper;
import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.jpush.entitys.WarnWeatherPushEntity;
import com.jaldatec.module.weather.main.view.MarqueeTextView;
import com.jaldatec.module.weather.modules.alertDetail.adapters.WarnFragmentPagerAdapter;
import com.jaldatec.module.weather.modules.alertDetail.fragments.AlertWarnDetailFragment;
import com.jaldatec.module.weather.modules.alertDetail.mvp.presenter.AlertWarnDetailPresenter;
import com.jaldatec.module.weather.modules.widget.ScaleTransitionPagerTitleView;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.di.component.AppComponent;
import com.service.agreendb.entity.AttentionCityEntity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import unnamed.AlertCache;
import unnamed.AlertWarnDetailComponent;
import unnamed.AlertWarnDetailContract;
import unnamed.AttentionCityManager;
import unnamed.DensityUtils;
import unnamed.ListUtil;
import unnamed.LocationHelper3;
import unnamed.LogUtils;
import unnamed.PopupSelectListener;
import unnamed.ScreenUtils;
import unnamed.TabAnimationUtil;

@Route(path = "/app/AlertWarnDetailActivity")
public class AlertWarnDetailActivity extends BaseBusinessPresenterActivity<AlertWarnDetailPresenter> implements AlertWarnDetailContract.View {
    /**
     * Intent extra keys shared by the launch helpers and by the readers in initViewByHome,
     * initViewByNotify and initData. The "from", "currentAlertId" and "sourcePageId" keys are
     * written as literals instead.
     */
    public static final String warnWeatherPushEntitiesKey = "warnWeatherPushEntities";
    public static final String currentItemKey = "currentItem";
    public static final String areaCodeKey = "areaCode";

    /**
     * The warnings behind the pages. They are replaced by the intent's list on launch and, on the
     * query paths, flagged or replaced in setAlertWarnCollection.
     */
    public ArrayList<WarnWeatherPushEntity> warnWeatherPushEntities = new ArrayList<>();
    public ArrayList<WarnWeatherPushEntity> warnWeatherNotifyEntities = new ArrayList<>();

    /**
     * Parallel lists: index i holds the fragment and the title "<type>预警" for warning i. Both go
     * to the pager adapter, and the titles also feed the more-tabs popup.
     */
    public List<AlertWarnDetailFragment> alertWarnDetailFragments = new ArrayList<>();
    public List<String> titleLists = new ArrayList<>();
    @BindView(R.id.iv_alert_warn_detail_back)
    public ImageView ivAlertWarnDetailBack;

    @BindView(R.id.tv_alert_warn_detail_city_name)
    public MarqueeTextView tvAlertWarnDetailCityName;

    @BindView(R.id.fl_alert_warn_detail_head_layout)
    public FrameLayout flAlertWarnDetailHeadLayout;

    @BindView(R.id.alert_warn_detail_pager)
    public ViewPager alertWarnDetailPager;

    @BindView(R.id.tab_alert)
    public SmartTabLayout magicIndicator;
    @BindView(R.id.tab_more_rl)
    public LinearLayout tabMoreRl;
    @BindView(R.id.layout_tab)
    public RelativeLayout mLayoutTab;

    /*来源：0 首页进入，1 通知栏进入，其他按区域码和预警id查询*/
    public int mFrom;
    public WarnFragmentPagerAdapter warnFragmentPagerAdapter;
    public AlertTitleAdapter mAlertNameAdapter;
    /**
     * Index of the page to select. It comes from the intent, or setAlertWarnCollection moves it to
     * the position of mId in the fresh results.
     */
    public int currentItem = 0;
    // 当前通知对应的城区
    public String mAreaCode;
    // 当前消息id
    public String mId;
    // 传入的区域码
    public String mPassAreaCode;
    //定位城市实体类
    public AttentionCityEntity positionAttentionCityEntity;
    /**
     * The caller's page id for statistics. It is read only on the query-by-area path. When it is
     * empty, onPause derives a value from mFrom instead.
     */
    public String mSourcePageId;

    /**
     * 首页启动
     */
    public static void launch(@NonNull Context activity, int currentItem, @NonNull ArrayList<WarnWeatherPushEntity> warnWeatherPushEntities, String passCode) {
        // A null context returns silently despite the NonNull annotation, so no intent is built.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AlertWarnDetailActivity.class);
        intent.putExtra(currentItemKey, currentItem);
        intent.putExtra(areaCodeKey, passCode);
        // Source 0 makes initData build the pages from the passed list without any network query.
        intent.putExtra("from", 0);
        intent.putExtra(warnWeatherPushEntitiesKey, warnWeatherPushEntities);
        activity.startActivity(intent);
    }

    /**
     * 通知栏启动
     */
    public static void clickNotifyLaunch(@NonNull Context activity, int currentItem, @NonNull ArrayList<WarnWeatherPushEntity> warnWeatherPushEntities) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AlertWarnDetailActivity.class);
        // Source 1 makes initData query fresh alerts using the first passed warning's area code
        // and id.
        intent.putExtra("from", 1);
        // NEW_TASK allows starting from a non-activity context such as a notification handler.
        // CLEAR_TOP closes activities above an existing instance in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(currentItemKey, currentItem);
        intent.putExtra(warnWeatherPushEntitiesKey, warnWeatherPushEntities);
        activity.startActivity(intent);
    }

    public void back() {
        // Reports the on-screen back click before finishing. The system back key is reported
        // separately in onBackPressed.
        NPStatisticHelper.backClick("warning_page");
        AlertWarnDetailActivity.this.finish();

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the activity-scoped component with this activity as the view and injects it,
        // which supplies mPresenter and, through it, the model.
        AlertWarnDetailComponent.builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_alert_warn_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LogUtils.info(TAG, TAG + "->initData()");
        // Top padding is the status bar height plus 3dp. For example, a 72px bar plus 3dp at
        // density 3 gives 72 + 9 = 81px. The bottom gets 8dp.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        int topPading = statusBarHeight + DensityUtils.dp2px(MainApp.getContext(), 3.0F);
        flAlertWarnDetailHeadLayout.setPadding(0, topPading, 0, DensityUtils.dp2px(MainApp.getContext(), 8.0F));

        Intent intent = getIntent();
        // A missing extra defaults to 0, so an intent without "from" follows the home path.
        mFrom = intent.getIntExtra("from", 0);
        if (mFrom == 0) {
            initViewByHome();
        } else if (mFrom == 1) {
            initViewByNotify();
        } else {
            // 其他来源：按区域码查询
            mAreaCode = intent.getStringExtra("areaCode");
            mId = intent.getStringExtra("currentAlertId");
            currentItem = intent.getIntExtra(currentItemKey, 0);
            mSourcePageId = intent.getStringExtra("sourcePageId");
            mPresenter.getWeatherGroup(mAreaCode);
        }
        // The more button opens a popup listing every title, so warnings beyond the visible tabs
        // can still be reached.
        tabMoreRl.setOnClickListener(view -> showTabDialog());
        //横向滑动效果 两边渐变消失
        magicIndicator.setFadingEdgeLength(DensityUtils.dp2px(this, 20.0F));
        magicIndicator.setHorizontalFadingEdgeEnabled(true);
    }

    private void initMagicIndicator(List<WarnWeatherPushEntity> alertWarnDetailItems) {
        // A null list counts as 0. The more button shows only when there are more than three
        // warnings, and the tab row hides only when there is exactly one. For example, 4 warnings
        // show both, 1 hides both, and 0 keeps the tab row visible with the more button hidden.
        int count = alertWarnDetailItems == null ? 0 : alertWarnDetailItems.size();
        tabMoreRl.setVisibility(count <= 3 ? View.GONE : View.VISIBLE);
        // Both paths call this after initMultiAlertWarnPager, so the pager already has its adapter
        // when the strip is bound to it.
        magicIndicator.setViewPager(alertWarnDetailPager);
        magicIndicator.setVisibility(count == 1 ? View.GONE : View.VISIBLE);
        mLayoutTab.setVisibility(count == 1 ? View.GONE : View.VISIBLE);
    }

    private void showTabDialog() {
        // The popup starts at the current page and lists titleLists. A selection of -1 is ignored;
        // any other index moves the pager.
        int currentIndex = alertWarnDetailPager.getCurrentItem();
        SelectPopup selectPopup = new SelectPopup(this, titleLists, currentIndex, new PopupSelectListener() {
            @Override
            public void onSelect(String selectInfo, int selectIndex) {
                if (selectIndex != -1) {
                    // The pager field is null once the bindings are cleared, so a late selection
                    // then does nothing.
                    if (alertWarnDetailPager != null) {
                        alertWarnDetailPager.setCurrentItem(selectIndex);
                    }
                }
            }
        });
        selectPopup.setShowPopupWindow(tabMoreRl);
    }

    private void initViewByHome() {
        Intent intent = getIntent();
        // The raw cast accepts whatever list was stored under the key. A missing or empty extra
        // still sets the back listener but then returns before any page is built.
        warnWeatherPushEntities = (ArrayList) intent.getSerializableExtra(warnWeatherPushEntitiesKey);
        currentItem = intent.getIntExtra(currentItemKey, 0);
        mPassAreaCode = intent.getStringExtra(areaCodeKey);
        //返回键
        ivAlertWarnDetailBack.setOnClickListener(v -> back());
        if (warnWeatherPushEntities == null || warnWeatherPushEntities.isEmpty()) {
            return;
        }
        positionAttentionCityEntity = AttentionCityManager.getInstance().getPositionAttentionCity();
        LogUtils.info(TAG, TAG + "->initData()->warnWeatherPushEntities:" + warnWeatherPushEntities.size());

        // Only an in-range index fills the header. An out-of-range index still lets the pages be
        // built below.
        if (currentItem < warnWeatherPushEntities.size()) {
            WarnWeatherPushEntity entity = warnWeatherPushEntities.get(currentItem);

            // 防止当前预警为空的情况
            if (entity != null) {
                // If the passed area code is the located one, the header shows the located city
                // and district, such as "city district", or just the city when no district is
                // known, and the location icon is shown. Otherwise it shows the warning's county
                // name with no icon.
                if (TextUtils.equals(mPassAreaCode, LocationHelper3.getInstance().getAreaCode())) {
                    if (TextUtils.isEmpty(LocationHelper3.getInstance().getDistrict())) {
                        tvAlertWarnDetailCityName.setText(LocationHelper3.getInstance().getCity());
                    } else {
                        tvAlertWarnDetailCityName.setText(String.format("%s %s", LocationHelper3.getInstance().getCity(), LocationHelper3.getInstance().getDistrict()));
                    }
                } else {
                    tvAlertWarnDetailCityName.setText(entity.getCountyName());
                }
                updateLocationIcon(TextUtils.equals(mPassAreaCode, LocationHelper3.getInstance().getAreaCode()));
                // Opening the page marks this warning's area as read in the alert cache.
                AlertCache.markRead(entity.areaCode, true);
            }
        }

        // 生成单个或多个页面
        initMultiAlertWarnPager();

        initMagicIndicator(warnWeatherPushEntities);
    }

    private void initViewByNotify() {
        Intent intent = getIntent();
        warnWeatherPushEntities = (ArrayList) intent.getSerializableExtra(warnWeatherPushEntitiesKey);
        currentItem = intent.getIntExtra(currentItemKey, 0);
        //查询定位城市
        positionAttentionCityEntity = AttentionCityManager.getInstance().getPositionAttentionCity();
        // Only the first passed warning supplies the area code and id. If the list is empty,
        // mAreaCode stays null and the query is still sent with it.
        if (!ListUtil.isEmpty(warnWeatherPushEntities)) {
            WarnWeatherPushEntity weatherPushEntity = warnWeatherPushEntities.get(0);
            mAreaCode = weatherPushEntity.areaCode;
            mId = weatherPushEntity.id;
        }
        // No pages are built here. They appear once the presenter calls setAlertWarnCollection.
        mPresenter.getWeatherGroup(mAreaCode);
    }


    private void initMultiAlertWarnPager() {
        // Each call appends to alertWarnDetailFragments and titleLists without clearing them, and
        // each call registers another page listener.
        if (warnWeatherPushEntities == null) {
            return;
        }
        // 为每条预警生成页面和标题
        for (int i = 0; i < warnWeatherPushEntities.size(); i++) {

            AlertWarnDetailFragment detailFragment = AlertWarnDetailFragment.newInstance(warnWeatherPushEntities.get(i));
            alertWarnDetailFragments.add(detailFragment);
            titleLists.add(warnWeatherPushEntities.get(i).getType() + "预警");
        }
        //添加adapter
        warnFragmentPagerAdapter = new WarnFragmentPagerAdapter(getSupportFragmentManager(), alertWarnDetailFragments, titleLists);
        alertWarnDetailPager.setAdapter(warnFragmentPagerAdapter);
        // ViewPager clamps an out-of-range index to the valid page range.
        alertWarnDetailPager.setCurrentItem(currentItem);
        alertWarnDetailPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                // Plays the background animation on the newly selected tab. This relies on the tab
                // strip having one tab per page index.
                TabAnimationUtil.playAnimation(magicIndicator.getTabAt(index).findViewById(R.id.layout_bg_animation));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        WarningPageStatisticUtil.warningShowPageStart();
        NPStatistic.onViewPageStart("warning_page");
    }

    @Override
    public void onPause() {
        super.onPause();
        String sourcePageId;
        // The source id is the caller's page id if one was given. Otherwise it is "home_page" for
        // mFrom 0 and "push" for every other source; for example, mFrom 2 with no id reports
        // "push".
        if (TextUtils.isEmpty(mSourcePageId)) {
            sourcePageId = mFrom == 0 ? "home_page" : "push";
        } else {
            sourcePageId = mSourcePageId;
        }
        WarningPageStatisticUtil.warningShowPageEnd(sourcePageId);
        NPStatistic.onViewPageEnd("warning_page", sourcePageId);
    }

    @Override
    public void setStatusBar() {
        // A white status bar, switched to light mode so its content stays readable against white.
        ScreenUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
        ScreenUtils.setStatusBarLightMode(this);
    }

    /**
     * The contract's loading and message callbacks are empty, so this screen shows no loading
     * state and no messages.
     */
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
    public void launchActivity(@NonNull Intent intent) {
        AlertWarnDetailContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Reports a "system" back after the base handling. The on-screen back button goes through
        // back() instead.
        super.onBackPressed();
        /*预警返回统计*/
        WarningPageStatisticUtil.warningBack("system");
    }

    @Override
    public void setAlertWarnCollection(List<WarnWeatherPushEntity> freshAlerts) {
        // The intent read in initViewByNotify can leave the list null, so it is recreated before
        // the merge.
        if (warnWeatherPushEntities == null) {
            warnWeatherPushEntities = new ArrayList<>();
        }

        /*查询结果中查找当前消息id*/
        boolean containsCurrentId = false;
        // Finds the alert mId in the fresh results, and the first match wins. For example, mId "b"
        // in [a, b, c] sets currentItem to 1.
        if (!ListUtil.isEmpty(freshAlerts)) {
            for (int i = 0; i < freshAlerts.size(); i++) {
                WarnWeatherPushEntity weatherPushEntity = freshAlerts.get(i);
                if (TextUtils.equals(mId, weatherPushEntity.id)) {
                    currentItem = i;
                    containsCurrentId = true;
                    break;
                }
            }
        }

        /*查询结果为空或者不包含当前消息时，原有预警标记为过期*/
        if (!containsCurrentId) {
            for (WarnWeatherPushEntity weatherPushEntity : warnWeatherPushEntities) {
                weatherPushEntity.overdue = true;
            }
        } else {
            // The fresh list replaces the passed one whole, so page order follows the results and
            // currentItem, set above, points at the matching alert.
            warnWeatherPushEntities.clear();
            warnWeatherPushEntities.addAll(freshAlerts);
        }

        // The header shows the selected warning's county name. The location icon appears only when
        // the located city's area code equals the warning's.
        if (currentItem < warnWeatherPushEntities.size()) {
            WarnWeatherPushEntity entity = warnWeatherPushEntities.get(currentItem);

            // 防止当前预警为空的情况
            if (entity != null) {
                tvAlertWarnDetailCityName.setText(entity.getCountyName());
                updateLocationIcon(positionAttentionCityEntity != null && positionAttentionCityEntity.getAreaCode().equals(entity.getAreaCode()));
                AlertCache.markRead(entity.areaCode, true);
            }
        }

        // The back listener is set here because the query paths never run initViewByHome.
        ivAlertWarnDetailBack.setOnClickListener(v -> back());
        // 生成单个或多个页面
        initMultiAlertWarnPager();

        initMagicIndicator(warnWeatherPushEntities);
    }

    private void updateLocationIcon(boolean isLocationCity) {
        if (isLocationCity) {
            // Both bounds use the minimum width, so the icon is drawn square. setCompoundDrawables
            // draws each drawable using bounds already set on it.
            Drawable leftDrawable = MainApp.getContext().getResources().getDrawable(R.mipmap.jk_title_location_selected);
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumWidth());
            tvAlertWarnDetailCityName.setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            // Clearing all four slots removes the icon when the header shows an area that is not
            // the located one.
            tvAlertWarnDetailCityName.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Title adapter for a CommonNavigator indicator. It gives one scaling title per warning and a
     * fixed-width rounded line under the selected title, and clicking a title moves the pager.
     */
    public class AlertTitleAdapter extends CommonNavigatorAdapter {
        public List<WarnWeatherPushEntity> warnEntities = new ArrayList<>();

        public AlertTitleAdapter(List<WarnWeatherPushEntity> warnWeatherPushEntitiesList) {
            this.warnEntities = warnWeatherPushEntitiesList;
        }

        @Override
        public int getCount() {
            // A null list yields no titles.
            return warnEntities == null ? 0 : warnEntities.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            // MODE_EXACTLY makes the line use the set 20dp width rather than the title's width.
            linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);

            linePagerIndicator.setLineWidth(DensityUtils.dip2px(context, 20.0F));
            linePagerIndicator.setLineHeight(DensityUtils.dip2px(context, 3.0F));
            linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_1E9DFF));
            linePagerIndicator.setRoundRadius(DensityUtils.dip2px(context, 2.0F));
            return linePagerIndicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
            simplePagerTitleView.setMaxWidth(DensityUtils.getScreenWidth(context) / 2);//最大宽度为屏幕宽度的一半
            simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#1E9DFF"));
            simplePagerTitleView.setTextSize(18);
            // Uses the same "<type>预警" format as titleLists, so the tabs and the popup show
            // matching titles.
            simplePagerTitleView.setText(warnEntities.get(position).getType() + "预警");
            simplePagerTitleView.setScrollBarSize(14);

            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertWarnDetailPager.setCurrentItem(position);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public float getTitleWeight(Context context, int index) {
            // Keeps the base weight, so no title is given extra space.
            return super.getTitleWeight(context, index);
        }
    }
}
