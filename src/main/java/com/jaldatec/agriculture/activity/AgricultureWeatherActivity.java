/*
 * Shows an agricultural weather page as one scrolling list: a weather summary, farm advice, soil
 * readings, a farm index and ad rows, with an optional news section at the end. On start it fills
 * the shared list with placeholder beans and copies the current city and weather from
 * WeatherDataHelper into them. It then asks the presenter for farm-work data, which returns
 * through setFarmWorkData to fill rows or drop them. Two scroll listeners fade the title bar in,
 * switch the title to news mode when the news row reaches the top, and post scroll states for ads.
 * In news mode, back and the title's left button scroll to the top instead of closing the page.
 */
package com.jaldatec.agriculture.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.config.AppConfigMgr;
import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_res.helper.NetworkUtil;
import com.comm.common_res.helper.ShotHelper;
import com.comm.common_res.helper.WeatherDataHelper;
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.comm.widget.empty.JkStatusView;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.comm.widget.title.CommonTitleLayout;
import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.PageIdInstance;
import com.jaldatec.agriculture.adapter.AgricultureWeatherAdapter;
import com.jaldatec.agriculture.bean.AgricultureAdviseBean;
import com.jaldatec.agriculture.bean.AgricultureNewsBean;
import com.jaldatec.agriculture.bean.AgricultureSoilBean;
import com.jaldatec.agriculture.bean.AgricultureTopBean;
import com.jaldatec.agriculture.mvp.entity.FarmWorkEntity;
import com.jaldatec.agriculture.mvp.presenter.FarmWorkPresenter;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.di.component.AppComponent;
import com.service.agriculture.bean.AgricultureIndexBean;
import com.quatatec.weatherservice.data.RealTimeWeatherModel;
import com.quatatec.weatherservice.data.WeatherCityParamModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.DaggerAgricultureWeatherComponent;
import unnamed.StatusRetryListener;
import unnamed.FarmWorkContract;
import unnamed.StatusViewHelper;
import unnamed.ChildRecyclerHelper;
import unnamed.NewsServiceHub;
import unnamed.ToastUtils2;
import unnamed.DateFormatUtils;
import unnamed.StatusBarHelper;

/**
 * 农业天气
 */
public class AgricultureWeatherActivity extends BaseBusinessPresenterActivity<FarmWorkPresenter> implements FarmWorkContract.FarmWorkView {

    public CommonTitleLayout commonTitleLayout;
    public JkStatusView jkStatusView;
    public View ivDrive;
    public ParentRecyclerView recyclerView;
    /**
     * Built over the same list object that initRecyclerView fills later, so rows added or removed
     * in list are what the adapter is given on each setData or replace call.
     */
    public AgricultureWeatherAdapter adapter;
    public Context mContext;
    //标题标志，true表示为新闻标题
    public boolean isNewsTitle;
    /**
     * Row order set by initRecyclerView matters: showAdviseData and showSoilData each drop a bean
     * together with the ad row right after it.
     */
    public List<CommItemBean> list = new ArrayList<>();
    /**
     * Stays null when the agriculture news switch is off, and then no news row is added.
     */
    public AgricultureNewsBean newsHolderBean;
    /**
     * Top row bean and advice row bean are created here and filled in after being added to the
     * list, so the list holds these same objects.
     */
    public AgricultureTopBean topBean = new AgricultureTopBean();
    public AgricultureAdviseBean adviseBean = new AgricultureAdviseBean();
    /**
     * Set only once farm data arrives; until then the share button shows a wait message instead of
     * taking a screenshot.
     */
    public boolean isDataLoadSuccess = false;
    public boolean parentRclEnableScroll = false;
    public View agricultureTopView;
    /**
     * Scroll distance over which the title bar goes from transparent to opaque and the top view
     * fades out.
     */
    public int height = 445;
    //上滑超过高度，title置位底色
    public int overallXScroll = 0;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: the adapter must exist before initRecyclerView fills the list, and
        // listeners are attached before the farm-work request whose result arrives in
        // setFarmWorkData.
        mContext = this;
        commonTitleLayout = findViewById(R.id.commonTitleLayout);
        jkStatusView = findViewById(R.id.agriculture_status);
        ivDrive = findViewById(R.id.ivDrive);
        agricultureTopView = findViewById(R.id.agriculture_top_view);

        recyclerView = findViewById(R.id.agriculture_recyclerview);
        recyclerView.initLayoutManager(this);

        adapter = new AgricultureWeatherAdapter(mContext, list, getSupportFragmentManager(), getLifecycle());
        recyclerView.setAdapter(adapter);

        initStatusBar();
        initRecyclerView();
        initListener();
        initCityWeatherData();

        mPresenter.getFarmWork();
        initScrollListener();
    }

    private void initStatusBar() {
        //状态栏
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setLightMode(this);
        commonTitleLayout.setTitleText("农业气象")
                .setBgColor(R.color.public_color_transparent)
                .setRightImage(R.mipmap.icon_share_black)
                .setSpecialLeftFinish(() -> {
                    if (!isNewsTitle) {
                        NPStatisticHelper.backClick("agriculture_page");
                    }
                    dealFinish();
                });
        //标题栏背景初始透明，无网络时不透明
        commonTitleLayout.getBackground().mutate().setAlpha(0);
        // With no network the bar is made opaque at once and the share icon is removed;
        // setFarmWorkData puts the icon back when data arrives.
        if (!NetworkUtil.isNetWorkAvailable(mContext)) {
            commonTitleLayout.getBackground().mutate().setAlpha(255);
            commonTitleLayout.setRightImage(0);
        }
    }

    private void initListener() {
        commonTitleLayout.getRightLayout().setOnClickListener(v -> {
            // Blocks the screenshot until setFarmWorkData has accepted data; the capture draws the
            // list over the agriculture background bitmap with the current title text.
            if (!isDataLoadSuccess) {
                ToastUtils2.showShortToastCenter("数据加载中，请稍后");
                return;
            }
            ShotHelper.synShotRecyclerView(this, recyclerView, BitmapFactory.decodeResource(getResources(), R.mipmap.agriculture_bg), commonTitleLayout.getTitleName());
        });
        // Both retry actions reissue the same farm-work request, and the loading view stays up
        // until the presenter answers.
        StatusViewHelper.getInstance().bindStatusView(this, jkStatusView, new StatusRetryListener() {
            @Override
            public void emptyRetryClick() {
                mPresenter.getFarmWork();
            }

            @Override
            public void errorRetryClick() {
                mPresenter.getFarmWork();
            }
        });
        StatusViewHelper.getInstance().showLoadingView(true, jkStatusView);

        // The enable listener is attached when the news service is there; it looks the page's news
        // list up on each call, as the adapter makes that list later.
        if (NewsServiceHub.getInstance().getNewsDelegate() != null) {
            recyclerView.setEnableListener(new ParentRecyclerView.EnableListener() {
                @Override
                public ChildRecyclerView getCurrentChildRecyclerView() {
                    return ChildRecyclerHelper.getInstance().getChildRecyclerView("newsAgriculture");
                }
            });
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change is posted on the event bus so that ad rows can react
                // to it.
                EventBus.getDefault().post(new CommItemAdEvent(newState));
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager == null) return;
                int position = manager.findFirstVisibleItemPosition();
                if (position < 0) return;
                // parentRclEnableScroll becomes true only while the news placeholder is the first
                // visible row; the size check keeps a stale position from indexing past the list.
                if (position < list.size() && list.get(position) instanceof AgricultureNewsBean) {
                    parentRclEnableScroll = true;
                } else {
                    parentRclEnableScroll = false;
                }
            }
        });
        adapter.setSingleNewsRequestListener(isExistBean -> {
            // When the adapter reports true, the news placeholder row is taken out of the list and
            // the adapter is given the shortened list.
            if (isExistBean) {
                //需将view条目进行移除
                if (newsHolderBean != null) {
                    list.remove(newsHolderBean);
                    adapter.replace(list);
                }
            }
        });
    }

    private void initScrollListener() {

        //根据滑动距离设置标题栏透明度，并切换标题
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Runs on every scroll step, so the title alpha follows the total scrolled
                // distance rather than the first visible row.
                setTitleLayoutAlpha(dy);

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager == null) return;

                int position = manager.findFirstVisibleItemPosition();
                if (position < 0) return;
                // The view type is asked of the adapter, not the list, so the check holds even
                // after rows were removed.
                int viewType = adapter.getItemViewType(position);
                //类型5为资讯条目
                newsIsTitle(viewType == 5);
            }
        });
    }

    private void setTitleLayoutAlpha(int dy) {
        // Upward scrolls give negative dy, and the clamp keeps overscroll from driving the sum
        // below 0.
        overallXScroll = overallXScroll + dy;
        if (overallXScroll < 0) {
            overallXScroll = 0;
        }
        //计算透明度：滑动距离 / height * 255
        int alpha = (int) (overallXScroll / (height * 1.0f) * 255);
        if (overallXScroll < height) {
            commonTitleLayout.getBackground().mutate().setAlpha(alpha);
            ivDrive.getBackground().mutate().setAlpha(alpha);
            agricultureTopView.setAlpha((255 - alpha) / 255f);
        } else {
            // Past the height the bar stays fully opaque and the top view fully hidden, however
            // far the list scrolls.
            commonTitleLayout.getBackground().mutate().setAlpha(255);
            ivDrive.getBackground().mutate().setAlpha(255);
            agricultureTopView.setAlpha(0);
        }
    }

    //标题切换为新闻
    private void newsIsTitle(boolean isTitle) {
        // Also read by dealFinish and the left button, which then scroll to the top instead of
        // closing the page.
        isNewsTitle = isTitle;
        // The adapter hides its own news heading while the title bar shows the news title, so the
        // heading is not shown twice.
        adapter.setShowNewsTitle(!isTitle);
        commonTitleLayout.setNewsTitleMode(isTitle);
        if (isTitle) {
            commonTitleLayout.getRightLayout().setVisibility(View.GONE);
            commonTitleLayout.setTitleText("农业资讯");
        } else {
            commonTitleLayout.setTitleText("农业气象");
            commonTitleLayout.getRightLayout().setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView() {
        // Positions 0 to 6 are fixed: top, advice, first ad, soil, second ad, index, third ad; the
        // news placeholder comes last when enabled.
        list.add(topBean);
        list.add(adviseBean);
        //首部广告
        list.add(new CommItemADBean("jike_agriculture_agri_info", CommItemADBean.TYPE_AD_FIRST));
        //土壤温度，土壤湿度
        list.add(new AgricultureSoilBean());
        //中部广告
        list.add(new CommItemADBean("jike_agriculture_soil", CommItemADBean.TYPE_AD_SECOND));
        //农事指数
        list.add(new AgricultureIndexBean());
        //中部广告
        list.add(new CommItemADBean("jike_agriculture_agri_index", CommItemADBean.TYPE_AD_THIRD));

        if (AppConfigMgr.getSwitchNewsAgriculture()) {
            newsHolderBean = new AgricultureNewsBean();
            list.add(newsHolderBean);
        }
        adapter.setData(list);
    }

    public void initCityWeatherData() {
        // Copies city and current-weather values into beans that are already in the list, so the
        // first rows show them before farm data arrives.
        WeatherCityParamModel cityParamModel = WeatherDataHelper.Companion.get().getCurrentSelectCityInfo();
        if (cityParamModel != null) {
            adviseBean.address = cityParamModel.getCityName();
            adviseBean.isLocationCity = cityParamModel.isLocationCity();
        }

        RealTimeWeatherModel realTimeWeatherModel = WeatherDataHelper.Companion.get().getCurrentWeatherInfo();
        if (realTimeWeatherModel != null) {
            topBean.wind = realTimeWeatherModel.getWindDirection();
            topBean.windLevel = realTimeWeatherModel.getWindValue();
            topBean.pressure = realTimeWeatherModel.getPressureString();
            topBean.humidity = realTimeWeatherModel.getHumidityValue();
            topBean.airQuality = realTimeWeatherModel.getAqiDesc();
        }
        // Temperature range, description and icon are set even when no real-time weather model was
        // found.
        topBean.wenDu = WeatherDataHelper.Companion.get().getCurrentWeatherTempScope();
        topBean.weather = WeatherDataHelper.Companion.get().getCurrentWeatherDesc();
        topBean.resId = WeatherDataHelper.Companion.get().getCurrentWeatherIcon();

        // Publish time is the moment the page is built, formatted by DateFormatUtils.
        adviseBean.publishTime = DateFormatUtils.formatDate(new Date());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agriculture_weather;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injector with this activity as the view and injects this activity's fields.
        DaggerAgricultureWeatherComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils2.showShortToastCenter(message);
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the title's left button.
        dealFinish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onViewPageStart in onResume so each visible stretch of the page is recorded
        // as one view.
        NPStatistic.onViewPageEnd("agriculture_page", "meteorology_page");
    }

    @Override
    public void onResume() {
        super.onResume();
        NPStatistic.onViewPageStart("agriculture_page");
        PageIdInstance.getInstance().setPageId("agriculture_page");
    }

    private void dealFinish() {
        if (isNewsTitle) {
            // Resetting the sum matches the jump to position 0, so the title alpha is computed
            // again from the top on the next scroll.
            overallXScroll = 0;
            recyclerView.scrollToPosition(0);
        } else {
            finish();
        }
    }

    /**
     * 设置页面数据
     */
    @Override
    public void setFarmWorkData(FarmWorkEntity data) {
        // A null result shows the error view, whose retry listeners request the data again.
        if (data == null) {
            StatusViewHelper.getInstance().showErrorView(true, jkStatusView);
            return;
        }
        StatusViewHelper.getInstance().showErrorView(false, jkStatusView);
        commonTitleLayout.setRightImage(R.mipmap.icon_share_black);
        isDataLoadSuccess = true;
        // Advice goes first: removing its rows shifts the soil row, and getSoilPosition searches
        // by type after that.
        showAdviseData(data);
        showSoilData(data);

        //延迟500ms展示农事指数
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showIndexData(data);
            }
        }, 500);
    }

    public int getAdvisePosition() {
        // Linear search for the first advice bean; returns -1 when it is absent.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof AgricultureAdviseBean) {
                return i;
            }
        }
        return -1;
    }

    public void showAdviseData(FarmWorkEntity adviseData) {
        int adviseIndex = getAdvisePosition();
        // With advice text the bean is updated in place; otherwise the advice row is removed.
        if (adviseData.soil != null && !TextUtils.isEmpty(adviseData.soil.farmAdvice)) {
            adviseBean.farmAdvice = adviseData.soil.farmAdvice;
            adapter.setData(adviseIndex, adviseBean);
        } else {
            // Removing the same index twice drops the advice bean and then the first ad, which has
            // moved into its place; this path expects the advice bean to be present.
            list.remove(adviseIndex);
            list.remove(adviseIndex);
            adapter.setData(list);
        }
    }

    public int getSoilPosition() {
        // Linear search for the first soil bean; returns -1 when it is absent.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof AgricultureSoilBean) {
                return i;
            }
        }
        return -1;
    }

    private void showSoilData(FarmWorkEntity soilData) {
        int soilIndex = getSoilPosition();
        if (soilIndex < 0) return;

        // The soil row is kept if any one of the four soil readings is present.
        if (soilData.soil != null && (soilData.soil.soilTemperature5cm != null
                || soilData.soil.soilTemperature10cm != null
                || soilData.soil.soilHumidity10cm != null
                || soilData.soil.soilHumidity20cm != null)) {
            adapter.setData(soilIndex, soilData.soil);
        } else {
            // As with advice, the second removal drops the ad row that followed the soil row.
            list.remove(soilIndex);
            list.remove(soilIndex);
            adapter.setData(list);
        }
    }

    public int getIndexPosition() {
        // Linear search for the farm index bean; returns -1 when it is absent.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof AgricultureIndexBean) {
                return i;
            }
        }
        return -1;
    }

    public void showIndexData(FarmWorkEntity indexData) {
        int indexIndex = getIndexPosition();
        if (indexIndex < 0) return;
        // The day-by-day index data goes to the adapter at the row found by the search.
        adapter.setData(indexIndex, indexData.dayInfos);
    }
}
