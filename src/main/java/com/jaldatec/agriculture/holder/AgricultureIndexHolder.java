/*
 * Renders the agriculture index card: a horizontally scrolling strip of daily columns over a
 * two-line temperature chart, followed by a vertical list of farm work tips. bindData passes the
 * day list through FarmWorkDayFilter.filterFromToday. drawFifteenDayWeatherChart then either
 * rebinds the existing columns or rebuilds them, writing each day's high and low into max and min,
 * and finally hands both arrays and the today index to DoubleLineChartView. The tips go into a new
 * AgricultureIndexAdapter on every bind. A scroll-view listener shows or hides the right-edge
 * gradient mask.
 */
package com.jaldatec.agriculture.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.holder.CommItemHolder;
import com.comm.widget.scroll.HomeDashHorizontalScrollView;
import com.jaldatec.agriculture.adapter.AgricultureIndexAdapter;
import com.jaldatec.agriculture.view.chart.DoubleLineChartView;
import com.pelvivel.jk.weabxzl.R;
import com.service.agriculture.bean.AgricultureIndexBean;
import com.service.agriculture.bean.FarmWorkDay;
import com.service.agriculture.bean.FarmWorkTip;

import java.util.Date;
import java.util.List;

import unnamed.DateFormatUtils;
import unnamed.DateUtils3;
import unnamed.DensityUtils;
import unnamed.FarmWorkDayFilter;
import unnamed.LogUtils;
import unnamed.NumberFormatter;
import unnamed.PrecipitationBackgroundUtils;

/**
 * 农事指数
 */
public class AgricultureIndexHolder extends CommItemHolder<AgricultureIndexBean> {

    public RecyclerView recyclerView;
    /**
     * Replaced by a new instance on every bindData call that has tips.
     */
    public AgricultureIndexAdapter adapter;
    /**
     * 温度折线图
     */
    public DoubleLineChartView fifteenDayTempChart;
    /**
     * 未来15天 天气预报item布局
     */
    public HomeDashHorizontalScrollView dhsvFifteenForecastItem;
    /**
     * 未来15天 天气预报item
     */
    public LinearLayout llFifteenDayWeather;
    public Context mContext;
    /**
     * 每天最低温度
     */
    public int[] min;
    /**
     * 每天最高温度
     */
    public int[] max;
    /**
     * 设置今天索引
     */
    public int today;
    /**
     * Cursor for refreshData, reset to 0 at the start of each draw. It advances once per loop
     * pass, so column i is bound to day i.
     */
    public int index = 0;
    /**
     * windLevel, dateAlpha and alpha are recomputed by setData for each column. Days before today
     * get 0.4 for all three; other days get alpha 1, dateAlpha 0.5 and windLevel 0.7.
     */
    public float windLevel;
    public float dateAlpha;
    public float alpha;
    //图表右侧渐变蒙层
    public View chartRightView;

    /**
     * 农事指数图表传递的高度
     */
    public static final float Height = 194;

    /**
     * Finds the views, fixes the chart's right mask at 60dp wide with its gradient background, and
     * registers the scroll listener once for the holder's lifetime.
     */
    public AgricultureIndexHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        recyclerView = itemView.findViewById(R.id.agriculture_index_recyclerView);
        //折线图
        fifteenDayTempChart = itemView.findViewById(R.id.dlcv_fifteen_day_temp_chart);
        dhsvFifteenForecastItem = itemView.findViewById(R.id.dhsv_fifteen_forecast_item);
        llFifteenDayWeather = itemView.findViewById(R.id.ll_fifteen_day_weather);
        //添加图表右侧渐变蒙层
        chartRightView = itemView.findViewById(R.id.agriculture_index_chart_right_view);
        ViewGroup.LayoutParams layoutParams = chartRightView.getLayoutParams();
        layoutParams.width = DensityUtils.dp2px(mContext, 60);
        chartRightView.setLayoutParams(layoutParams);
        chartRightView.setBackgroundResource(R.drawable.agriculture_index_chart_right_bg);
        setScrollListener();
    }

    /**
     * 绘制温度折线图表
     */
    private void drawFifteenDayWeatherChart(List<FarmWorkDay> fifteenDayForecastEntityList) {
        if (null == fifteenDayForecastEntityList || fifteenDayForecastEntityList.size() < 0) {
            return;
        }
        dhsvFifteenForecastItem.setVisibility(View.VISIBLE);
        //最低温
        min = new int[fifteenDayForecastEntityList.size()];
        // Both arrays are allocated fresh at the list's size, so a day without a temperature keeps
        // the int default 0 in its slot. They must exist before setData runs, because setData
        // writes into them.
        max = new int[fifteenDayForecastEntityList.size()];
        // Used when no day matches. The loop below sets today to the position of the first day
        // whose date, read as epoch milliseconds, makes DateUtils3.isSameDay with now return true.
        today = 1;
        Date now = DateUtils3.now();
        for (FarmWorkDay fifteenDayForecastEntity : fifteenDayForecastEntityList) {
            Date date = new Date(fifteenDayForecastEntity.date);
            if (DateUtils3.isSameDay(date, now)) {
                today = fifteenDayForecastEntityList.indexOf(fifteenDayForecastEntity);
                break;
            }
        }

        LogUtils.debug(TAG, TAG + "list.size:" + fifteenDayForecastEntityList.size());

        //折线图占位图标宽度
        int fifteenDayChartItemWidth = DensityUtils.screenWidth(mContext);
        int startMargin = (int) mContext.getResources().getDimension(R.dimen.dimen_63dp);
        int endMargin = (int) mContext.getResources().getDimension(R.dimen.dimen_10dp);
        //由于存在起始区域不可滚动,此处取6个格子的宽度
        fifteenDayChartItemWidth = (fifteenDayChartItemWidth - startMargin - endMargin) / 6;
        long startTime = System.currentTimeMillis();
        //数据刷新
        index = 0;
        if (null != llFifteenDayWeather && llFifteenDayWeather.getChildCount() > 0) {
            // When the count matches last time, the existing columns are rebound in place with
            // isRebind true. Any other count, for example 15 columns before and 14 days now,
            // removes all columns and inflates new ones.
            if (llFifteenDayWeather.getChildCount() == fifteenDayForecastEntityList.size()) {
                //已有的子view
                int count = 0;
                while (count < fifteenDayForecastEntityList.size()) {
                    View view = llFifteenDayWeather.getChildAt(count);
                    FarmWorkDay fifteenDayForecastEntity = fifteenDayForecastEntityList.get(count);
                    //设置数据
                    setData(view, fifteenDayForecastEntity, fifteenDayChartItemWidth, true, count);
                    count++;
                }
            } else {
                //数量不一致时移除旧的子view
                llFifteenDayWeather.removeAllViews();
                //刷新数据
                refreshData(fifteenDayForecastEntityList, fifteenDayChartItemWidth);
            }
        } else {
            if (null != llFifteenDayWeather) {
                //移除旧的子view
                llFifteenDayWeather.removeAllViews();
                refreshData(fifteenDayForecastEntityList, fifteenDayChartItemWidth);
            }
        }
        long endTime = System.currentTimeMillis();
        // The chart reads the arrays only after every column has written its slot, so the lines
        // agree with the labels.
        fifteenDayTempChart.setTempDay(max);
        fifteenDayTempChart.setTempNight(min);
        fifteenDayTempChart.setToday(today);
    }

    /**
     * Inflates one column per day. A column is sized to the column width and 194dp high when the
     * inflated view has no layout params, which is the case when inflating with a null parent.
     * Each pass also writes the day's high and low into max and min at that day's list position.
     */
    private void refreshData(List<FarmWorkDay> fifteenDayForecastEntityList, int fifteenDayChartItemWidth) {
        for (int i = 0; i < fifteenDayForecastEntityList.size(); i++) {
            FarmWorkDay fifteenDayForecastEntity = fifteenDayForecastEntityList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_agriculture_fifteen_item_forecast, null);
            // Guards against index running past the list. index starts at 0 and advances once per
            // pass, so it stays equal to i.
            if (index >= fifteenDayForecastEntityList.size()) {
                break;
            }
            setData(view, fifteenDayForecastEntityList.get(index), fifteenDayChartItemWidth, false, index);
            index += 1;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (null == lp) {
                lp = new ViewGroup.LayoutParams(fifteenDayChartItemWidth, DensityUtils.dp2px(mContext, Height));
            }
            view.setLayoutParams(lp);
            llFifteenDayWeather.addView(view);

            View viewV = new View(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(fifteenDayChartItemWidth, DensityUtils.dp2px(mContext, Height), 1);
            viewV.setLayoutParams(layoutParams);
            //图表补充
            if (null != fifteenDayForecastEntity.temp.min) {
                min[fifteenDayForecastEntityList.indexOf(fifteenDayForecastEntity)] = fifteenDayForecastEntity.temp.min.intValue();
            }
            if (null != fifteenDayForecastEntity.temp.max) {
                max[fifteenDayForecastEntityList.indexOf(fifteenDayForecastEntity)] = fifteenDayForecastEntity.temp.max.intValue();
            }
        }
    }

    /**
     * dayIndex is the day's position. It selects the slot in max and min and is compared with
     * today.
     */
    private void setData(View view, FarmWorkDay fifteenDayForecastEntity, int fifteenDayChartItemWidth, boolean isRebind, int dayIndex) {
        alpha = 1f;
        windLevel = 0.7f;
        dateAlpha = 0.5f;

        // Days before today are dimmed to 0.4, while today and later days are drawn at full
        // opacity. For example, with today = 1, column 0 is shown at 0.4.
        if (dayIndex < today) {
            alpha = 0.4f;
            windLevel = 0.4f;
            dateAlpha = 0.4f;
        } else if (dayIndex == today) {
            alpha = 1f;
            dateAlpha = 0.5f;
            windLevel = 0.7f;
        } else {
            alpha = 1f;
            dateAlpha = 0.5f;
            windLevel = 0.7f;
        }
        view.setAlpha(alpha);

        TextView chartMax;
        TextView chartMin;
        TextView chartWater;
        TextView chartDate;
        //设置数据


        chartMax = view.findViewById(R.id.agriculture_index_chart_max);
        chartMin = view.findViewById(R.id.agriculture_index_chart_min);
        chartWater = view.findViewById(R.id.agriculture_index_chart_water);
        chartDate = view.findViewById(R.id.agriculture_index_chart_date);

        String date = DateFormatUtils.formatDate(fifteenDayForecastEntity.date);
        if (TextUtils.isEmpty(date)) {
            chartDate.setText("-");
        } else {
            chartDate.setText(date);
        }
        // Only the column whose formatted date is 今天 gets bold, darker text. All other columns are
        // reset to normal, which matters when a rebound column used to be today.
        if (TextUtils.equals("今天", date)) {
            //设置字体样式
            chartDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            chartDate.setTextColor(mContext.getResources().getColor(R.color.color_black_a80));
        } else {
            chartDate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            chartDate.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
        if (null != fifteenDayForecastEntity.temp.max) {
            // intValue truncates, so 23.7 is shown as 23° and stored as 23 for the chart. A null
            // temperature shows a dash and leaves the array slot unchanged.
            chartMax.setText(fifteenDayForecastEntity.temp.max.intValue() + "°");
            max[dayIndex] = fifteenDayForecastEntity.temp.max.intValue();
        } else {
            chartMax.setText("-");
        }
        if (null != fifteenDayForecastEntity.temp.min) {
            chartMin.setText(fifteenDayForecastEntity.temp.min.intValue() + "°");
            min[dayIndex] = fifteenDayForecastEntity.temp.min.intValue();
        } else {
            chartMin.setText("-");
        }
        // Rainfall of 100 or more, such as 120.5, uses 9dp text, while smaller values use 11dp.
        // The background is set in both branches; missing data uses the background for 0.
        if (null != fifteenDayForecastEntity.precipitation) {
            // 当>=100的时候统一改为9号字
            if (fifteenDayForecastEntity.precipitation >= 100f) {
                chartWater.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
            } else {
                chartWater.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }
            chartWater.setText(NumberFormatter.formatNumber(fifteenDayForecastEntity.precipitation) + "mm");
            chartWater.setBackgroundResource(PrecipitationBackgroundUtils.getBackgroundResource(fifteenDayForecastEntity.precipitation));
        } else {
            //无降水数据时
            chartWater.setText("-");
            chartWater.setBackgroundResource(PrecipitationBackgroundUtils.getBackgroundResource(0d));
        }

    }

    /**
     * The scroll view reports whether the right-edge background should show. The mask is set fully
     * opaque or fully transparent rather than hidden, so it keeps its layout space.
     */
    private void setScrollListener() {
        dhsvFifteenForecastItem.setOnBackgroundShowListener(isShow -> {
            if (isShow) {
                chartRightView.setAlpha(1f);
            } else {
                chartRightView.setAlpha(0f);
            }

        });

    }

    /**
     * A null bean leaves the card as it was, and a null dayList leaves the chart untouched. Null
     * tips hide the list and return early. Otherwise a new vertical layout manager and adapter are
     * installed on each bind, and the adapter keeps its default isTab of false.
     */
    @Override
    public void bindData(AgricultureIndexBean bean, List payloads) {
        super.bindData(bean, payloads);
        if (bean == null) {
            return;
        }
        List<FarmWorkDay> dayList = bean.dayList;
        if (dayList != null) {
            drawFifteenDayWeatherChart(FarmWorkDayFilter.filterFromToday(dayList));
        }
        List<FarmWorkTip> list = bean.alert;
        if (list == null) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        adapter = new AgricultureIndexAdapter(mContext);
        adapter.setData(list);
        recyclerView.setAdapter(adapter);
    }
}
