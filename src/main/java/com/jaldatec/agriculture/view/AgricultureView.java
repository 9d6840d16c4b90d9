/*
 * Builds the farm-work index card: it inflates the tab layout into itself, renders a horizontal
 * row of daily forecast items with a day and night temperature line chart drawn from the same
 * days, and lists farm-work tips below. setIndexData is the entry point; it starts the text-link
 * ad, passes the filtered day list to renderDayList and shows or hides the tip list. renderDayList
 * fills the shared minTemps, maxTemps and todayIndex fields. It rebinds existing item views when
 * their count matches the day count and otherwise inflates new ones asynchronously, using
 * renderIndex to count bound items across callbacks. The detail button opens the agriculture page,
 * and a scroll listener toggles the right-edge overlay.
 */
package com.jaldatec.agriculture.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.common_res.helper.TextChainAdHelper;
import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.comm.widget.scroll.HomeDashHorizontalScrollView;
import com.jaldatec.agriculture.adapter.AgricultureIndexAdapter;

import java.util.Date;
import java.util.List;

import unnamed.AdapterHelper;
import unnamed.ClickUtils2;
import unnamed.DateFormatUtils;
import unnamed.DateUtils3;
import unnamed.DensityUtils;
import unnamed.FarmWorkDayFilter;
import unnamed.LogUtils;
import unnamed.NumberFormatter;
import unnamed.PrecipitationBackgroundUtils;

public class AgricultureView extends LinearLayout {
    public final String tag = AgricultureView.class.getSimpleName();
    public Context context;

    public View indexView;
    public AgricultureIndexAdapter indexAdapter;
    public com.jaldatec.agriculture.view.chart.DoubleLineChartView chartView;
    public HomeDashHorizontalScrollView forecastScrollView;
    public LinearLayout forecastContainer;
    /**
     * Height of each forecast item in dp, converted to pixels when an inflated item has no layout
     * params.
     */
    public static final float itemHeightDp = 194f;
    public Button detailButton;
    public RecyclerView indexRecyclerView;
    /**
     * Per-day lows and highs, one slot per rendered day, reallocated on each render; a day with a
     * null value keeps 0.
     */
    public int[] minTemps;
    public int[] maxTemps;

    public TextChainAdHelper adHelper = new TextChainAdHelper();
    public AdRelativeLayoutContainer adContainer;


    public View chartRightView;
    /**
     * Position of today in the rendered list; items before it are dimmed.
     */
    public int todayIndex = 0;
    /**
     * Alpha levels recomputed for each item in bindForecastItem; primaryAlpha sets the alpha of
     * the whole item.
     */
    public float primaryAlpha;
    public float secondaryAlpha;
    public float tertiaryAlpha;

    public com.service.agriculture.bean.AgricultureIndexBean indexBean;
    /**
     * Next day to bind in the async inflate callbacks, reset to 0 before each render.
     */
    public int renderIndex = 0;


    public AgricultureView(Context context) {
        super(context);
        this.context = context;
        // init must run after context is stored because inflation and resource lookups use it.
        init();
    }



    public void init() {
        initViews();
        // initViews must come first because the listeners attach to detailButton and
        // forecastScrollView, which it looks up.
        setupClickListeners();
    }

    private void initViews() {
        // With this view passed as root, the layout is attached here, so indexView is this view
        // and later lookups search its inflated children.
        indexView = LayoutInflater.from(context).inflate(com.pelvivel.jk.weabxzl.R.layout.view_agriculture_index_tab, this);
        indexView.findViewById(com.pelvivel.jk.weabxzl.R.id.agriculture_index_chart_view).setBackgroundResource(com.pelvivel.jk.weabxzl.R.drawable.agriculture_index_chart_bg_tab);
        chartRightView = indexView.findViewById(com.pelvivel.jk.weabxzl.R.id.agriculture_index_chart_right_view);
        adContainer = indexView.findViewById(com.pelvivel.jk.weabxzl.R.id.adContainer);




        ViewGroup.LayoutParams layoutParams = chartRightView.getLayoutParams();
        // The right-edge overlay is forced to 70dp in pixels; its alpha is later switched by the
        // scroll listener.
        layoutParams.width = DensityUtils.dpToPx(context,70);
        chartRightView.setLayoutParams(layoutParams);
        chartRightView.setBackgroundResource(com.pelvivel.jk.weabxzl.R.drawable.agriculture_index_chart_right_bg_tab);

        detailButton = indexView.findViewById(com.pelvivel.jk.weabxzl.R.id.agriculture_index_detail);
        indexRecyclerView = indexView.findViewById(com.pelvivel.jk.weabxzl.R.id.agriculture_index_recyclerView);
        chartView  = indexView.findViewById(com.pelvivel.jk.weabxzl.R.id.dlcv_fifteen_day_temp_chart);
        forecastScrollView = indexView.findViewById(com.pelvivel.jk.weabxzl.R.id.dhsv_fifteen_forecast_item);
        forecastContainer = indexView.findViewById(com.pelvivel.jk.weabxzl.R.id.ll_fifteen_day_weather);


        indexRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        indexAdapter = new AgricultureIndexAdapter(context);
        indexAdapter.setTab(true);
        indexRecyclerView.setAdapter(indexAdapter);
    }

    public void setIndexData(com.service.agriculture.bean.AgricultureIndexBean indexBean, Lifecycle lifecycle) {
        // A null bean returns early, leaving earlier content and the ad as they were.
        if (indexBean == null) {
            return;
        }
        adHelper.initAd(adContainer,lifecycle);
        this.indexBean = indexBean;
        List<com.service.agriculture.bean.FarmWorkDay> dayList = indexBean.dayList;
        if (dayList != null) {
            // A null dayList skips the forecast row and the chart, so they keep what was shown
            // before.
            renderDayList(FarmWorkDayFilter.filterFromToday(dayList));
        }
        adHelper.bindData(context, "jike_agriculture_agri_txtlink", false);

        List<com.service.agriculture.bean.FarmWorkTip> alert = indexBean.alert;
        // The tip list is hidden when alert is null or empty; in that case the adapter keeps its
        // old data.
        if (alert == null || alert.size() == 0) {
            indexRecyclerView.setVisibility(GONE);
        } else {
            indexRecyclerView.setVisibility(VISIBLE);
            indexAdapter.setData(indexBean.alert);
        }
    }

    private void renderDayList(List<com.service.agriculture.bean.FarmWorkDay> list) {
        // A null list shows nothing. An empty list still runs: both arrays get length 0, the
        // container is emptied, and the chart receives empty arrays.
        if (list == null || list.size() < 0) {
            return;
        }
        forecastScrollView.setVisibility(VISIBLE);
        // 数组初始化
        minTemps = new int[list.size()];
        maxTemps = new int[list.size()];
        // todayIndex starts at 1 and is replaced by the position of the first day whose date, read
        // as epoch milliseconds, falls on the current day. If no day matches, position 0 is dimmed
        // and position 1 is treated as today.
        todayIndex = 1;
        Date date = DateUtils3.now();

        for (com.service.agriculture.bean.FarmWorkDay farmWorkDay : list) {
            if (DateUtils3.isSameDay(new Date(farmWorkDay.date), date)) {
                todayIndex = list.indexOf(farmWorkDay);
                break;
            }
        }
        LogUtils.debug(tag, tag + "list.size:" + list.size());

        int widthDp = (int) context.getResources().getDimension(com.pelvivel.jk.weabxzl.R.dimen.dimen_63dp);
        int widthDp2 = (int) context.getResources().getDimension(com.pelvivel.jk.weabxzl.R.dimen.dimen_10dp);
        // All three values are pixels, and six items fill the visible width. For example, at 3x
        // density on a 1080px screen, 63dp is 189px and 10dp is 30px, giving (1080 - 189 - 30) / 6
        // = 143px per item.
        int itemWidthDp = (DensityUtils.getScreenWidth(context) - widthDp - widthDp2) / 6;
        System.currentTimeMillis();
        //添加预报折线图标签
        renderIndex = 0;
        // If the container already holds exactly one child per day, the children are rebound in
        // place. Any other count clears it and inflates fresh items.
        if (forecastContainer != null && forecastContainer.getChildCount() > 0) {
            if (forecastContainer.getChildCount() == list.size()) {
                for (int i = 0; i < list.size(); i++) {
                    bindForecastItem(forecastContainer.getChildAt(i), list.get(i), itemWidthDp, true, i);
                }
            } else {
                forecastContainer.removeAllViews();
                addForecastItems(list, itemWidthDp);
            }
        } else {
            // A container with no children also gets freshly inflated items.
            if (forecastContainer != null) {
                forecastContainer.removeAllViews();
                addForecastItems(list, itemWidthDp);
            }
        }
        System.currentTimeMillis();
        //预报图表
        chartView.setTempDay(maxTemps);
        chartView.setTempNight(minTemps);
        chartView.setToday(todayIndex);
    }



    private void bindScrollListener() {
        forecastScrollView.setOnBackgroundShowListener(new HomeDashHorizontalScrollView.OnBackgroundShowListener() {
            @Override
            public void onBackgroundShow(boolean flag) {
                // Only alpha changes, so the overlay keeps its layout space whether shown or
                // hidden.
                if (flag) {
                    chartRightView.setAlpha(1f);
                } else {
                    chartRightView.setAlpha(0f);
                }
            }
        });
    }

    private void addForecastItems(List<com.service.agriculture.bean.FarmWorkDay> list, int itemWidthDp) {
        for (int i = 0; i < list.size(); i++) {
            com.service.agriculture.bean.FarmWorkDay farmWorkDay = list.get(i);
            // 异步加载条目布局，按回调顺序依次绑定数据并加入容器
            AdapterHelper.getInstance(context).inflate(com.pelvivel.jk.weabxzl.R.layout.view_agriculture_fifteen_item_forecast, null, i, (itemView, itemViewType, parent, position) -> {

                // Once renderIndex reaches the list size, further callbacks add nothing.
                if (renderIndex >= list.size()) {
                    return;
                }
                bindForecastItem(itemView, list.get(renderIndex), itemWidthDp, false, renderIndex);
                ++renderIndex;
                ViewGroup.LayoutParams chartLayoutParams = itemView.getLayoutParams();
                // An item without layout params gets itemWidthDp wide by itemHeightDp in pixels;
                // params that already exist are kept.
                if (chartLayoutParams == null) {
                    chartLayoutParams = new ViewGroup.LayoutParams(itemWidthDp, DensityUtils.dpToPx(context, itemHeightDp));
                }
                itemView.setLayoutParams(chartLayoutParams);
                forecastContainer.addView(itemView);
            });
            //填充无用空白
            LinearLayout.LayoutParams yulayoutParams = new LinearLayout.LayoutParams(itemWidthDp, DensityUtils.dpToPx(context, itemHeightDp), 1);
            new View(context).setLayoutParams(yulayoutParams);

            //折线图
            if (farmWorkDay.temp.min != null) {
                minTemps[list.indexOf(farmWorkDay)] = farmWorkDay.temp.min.intValue();
            }
            if (farmWorkDay.temp.max != null) {
                maxTemps[list.indexOf(farmWorkDay)] = farmWorkDay.temp.max.intValue();
            }
        }
    }

    private void bindForecastItem(View mView, com.service.agriculture.bean.FarmWorkDay farmWorkDay, int itemWidthDp, boolean justUpdateData, int dayIndex) {
        // Days before todayIndex get 0.4 for all three levels; today and later days use 1, 0.7 and
        // 0.5.
        primaryAlpha = 1f;
        secondaryAlpha = 0.7f;
        tertiaryAlpha = 0.5f;
        if (dayIndex < todayIndex) {
            primaryAlpha = 0.4f;
            secondaryAlpha = 0.4f;
            tertiaryAlpha = 0.4f;
        } else if (dayIndex == todayIndex) {
            primaryAlpha = 1f;
            secondaryAlpha = 0.7f;
            tertiaryAlpha = 0.5f;
        }
        mView.setAlpha(primaryAlpha);
        TextView chart_max_temp = mView.findViewById(com.pelvivel.jk.weabxzl.R.id.agriculture_index_chart_max);
        TextView chart_min_temp = mView.findViewById(com.pelvivel.jk.weabxzl.R.id.agriculture_index_chart_min);
        TextView chart_water = mView.findViewById(com.pelvivel.jk.weabxzl.R.id.agriculture_index_chart_water);
        TextView chart_date = mView.findViewById(com.pelvivel.jk.weabxzl.R.id.agriculture_index_chart_date);

        String longTime = DateFormatUtils.formatDay(farmWorkDay.date);
        String nameTime = "";
        // An empty formatted date shows a dash and leaves nameTime empty, so the bold styling
        // below is skipped.
        if (TextUtils.isEmpty(longTime)) {
            chart_date.setText("-");
        } else {
            nameTime = longTime;
            chart_date.setText(nameTime);
        }
        // Only the label equal to 今天 is made bold and darker. Every other label is reset to normal
        // weight and grey, which matters when item views are rebound.
        if (TextUtils.equals("今天", nameTime)) {
            //今天 加粗
            chart_date.setTypeface(android.graphics.Typeface.defaultFromStyle(Typeface.BOLD));
            chart_date.setTextColor(context.getResources().getColor(com.pelvivel.jk.weabxzl.R.color.color_black_a80));
        } else {
            chart_date.setTypeface(android.graphics.Typeface.defaultFromStyle(Typeface.NORMAL));
            chart_date.setTextColor(context.getResources().getColor(com.pelvivel.jk.weabxzl.R.color.color_666666));
        }

        if (farmWorkDay.temp.max != null) {
            chart_max_temp.setText(farmWorkDay.temp.max.intValue() + "°");
            // Rebinding also writes the array slot at dayIndex; a null value shows a dash and
            // leaves the slot unchanged.
            maxTemps[dayIndex] = farmWorkDay.temp.max.intValue();
        } else {
            chart_max_temp.setText("-");
        }
        if (farmWorkDay.temp.min != null) {
            chart_min_temp.setText(farmWorkDay.temp.min.intValue() + "°");
            minTemps[dayIndex] = farmWorkDay.temp.min.intValue();
        } else {
            chart_min_temp.setText("-");
        }
        if (farmWorkDay.precipitation != null) {
            // Values of 100 or more use a 9dp font instead of 11dp; for example, 123.5 gets 9dp
            // and 12.5 gets 11dp.
            if (farmWorkDay.precipitation >= 100) {
                chart_water.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);

            } else {
                chart_water.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }
            chart_water.setText(NumberFormatter.formatNumber(farmWorkDay.precipitation) + "mm");
            chart_water.setBackgroundResource(PrecipitationBackgroundUtils.getBackgroundRes(farmWorkDay.precipitation));
        } else {
            chart_water.setText("-");
            // Null precipitation shows a dash on the background chosen for a value of 0.
            chart_water.setBackgroundResource(PrecipitationBackgroundUtils.getBackgroundRes(0d));
        }
    }

    public void setupClickListeners() {
        detailButton.setOnClickListener(v -> {
            //点击过快
            if (ClickUtils2.isFastClick()) {
                return;
            }
            // The page is opened through the AgricultureService implementation that ARouter
            // resolves by interface.
            com.service.agriculture.AgricultureService agricultureService = ARouter.getInstance()
                    .navigation(com.service.agriculture.AgricultureService.class);
            agricultureService.turnToAgriculturePage(context);
        });
        // The scroll listener is registered here, once per view, together with the button
        // listener.
        bindScrollListener();
    }
}
