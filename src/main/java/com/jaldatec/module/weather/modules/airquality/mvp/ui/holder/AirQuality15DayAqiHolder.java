/*
 * Renders the 15-day air quality card: a horizontally scrolling row of day columns with a line
 * chart of AQI values beneath, and a transparent strip of click cells that report which day was
 * tapped. bindData decides from the payloads whether to redraw. setAirFifteenDayChart sizes and
 * fills the columns, then feeds the chart. loadTextChainAd runs on the first bind and whenever the
 * model's refresh flag is set. Column views are reused between binds as long as the day count does
 * not change.
 */
package com.jaldatec.module.weather.modules.airquality.mvp.ui.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.AirqualityPageStatisticUtil;
import com.jaldatec.module.weather.app.MainApp;
import com.jaldatec.module.weather.modules.bean.AirQuality15DaysAqiBean;
import com.jaldatec.module.weather.modules.bean.DayAqiBean;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.adapter.WeatherDetailTypeAdapter;
import com.jaldatec.module.weather.modules.widget.FontTextView;
import com.jaldatec.module.weather.modules.widget.RadiusTextView;
import com.jaldatec.module.weather.modules.widget.SingleLineChartView;
import com.pelvivel.jk.weabxzl.R;
import com.pelvivel.jk.weabxzl.R2;

import java.util.Date;
import java.util.List;

import unnamed.AirQualityUtils;
import unnamed.DateUtils2;
import unnamed.DensityUtils;
import unnamed.FontUtil;
import unnamed.ListUtil;
import unnamed.LogUtils;
import unnamed.TextChainAdHelper2;

public class AirQuality15DayAqiHolder extends CommItemHolder<AirQuality15DaysAqiBean> {

    @BindView(R2.id.ll_fifteen)
    public LinearLayout llFifteen;
    @BindView(R2.id.ll_fifteen_click_view)
    public LinearLayout llFifteenClickView;
    @BindView(R2.id.air_quality_fifteen_forecast_item)
    public HorizontalScrollView fifteenForecastItem;
    @BindView(R2.id.ll_fifteen_day_weather)
    public LinearLayout llFifteenDayWeather;
    @BindView(R2.id.air_fifteen_day_chart)
    public SingleLineChartView airFifteenDayChart;
    @BindView(R2.id.fl_textline_ad)
    public FrameLayout flTextlineAd;
    @BindView(R2.id.tv_model_title)
    public TextView tvModelTitle;

    /**
     * True until the first bind has called loadTextChainAd.
     */
    public boolean isFirstLoad;

    /**
     * Opacity for today and later days; beforeAlpha dims the columns that fall before todayIndex.
     */
    public float alpha = 1f;
    public float beforeAlpha = 0.4f;
    /**
     * Width of one day column in pixels, chosen so five columns fill the screen minus padding;
     * totalWidth is this width times the day count.
     */
    public int mAirFifteenWith;
    public TextChainAdHelper2 textChainAdCommonHelper;
    public int totalWidth;

    public AirQuality15DayAqiHolder(@NonNull View itemView) {
        super(itemView);
        // Fields must be bound before tvModelTitle is used on the next line.
        ButterKnife.bind(this, itemView);

        textChainAdCommonHelper = new TextChainAdHelper2();
        tvModelTitle.setText("15天空气质量");
        isFirstLoad = true;
    }

    @Override
    public void bindData(AirQuality15DaysAqiBean model, List<Object> payloads) {
        if (model == null) {
            return;
        }

        LogUtils.d("ttttttttttttttttttttttttt","AirQuality15DayAqiHolder");
        List<DayAqiBean> days = model.dayAqiBeanList;
        // With payloads, this is a partial update. The chart is rebuilt only if one payload equals
        // AIR_QUALITY_15DAYS, and every payload is cast to ItemType. Without payloads, the bind is
        // a full one and always rebuilds.
        if (payloads != null && !payloads.isEmpty()) {
            for (int i = 0, len = payloads.size(); i < len; i++) {
                WeatherDetailTypeAdapter.ItemType itemType = (WeatherDetailTypeAdapter.ItemType) payloads.get(i);
                if (itemType == null) {
                    continue;
                }
                if (itemType == WeatherDetailTypeAdapter.ItemType.AIR_QUALITY_15DAYS) {
                    setAirFifteenDayChart(days, model.mHaveQualityValue);
                    break;
                }
            }
        } else {
            setAirFifteenDayChart(days, model.mHaveQualityValue);
        }

        // Both flags are cleared here, so later binds of the same model skip the ad load until
        // refresh is set again.
        if (isFirstLoad || model.refresh) {
            loadTextChainAd();
            isFirstLoad = false;
            model.refresh = false;
        }

        // 空气质量 15天 展示次数
        AirqualityPageStatisticUtil.dayShow();

    }


    private void setAirFifteenDayChart(List<DayAqiBean> days, boolean mHaveQualityValue) {

        // Empty lists and lists under five days hide the whole card and leave the existing columns
        // untouched.
        if (ListUtil.isEmpty(days)) {
            llFifteen.setVisibility(View.GONE);
            return;
        }
        // 数据少于5天不显示
        if (days.size() < 5) {
            llFifteen.setVisibility(View.GONE);
            return;
        }
        // When there is no quality value the card is hidden, but the columns and chart below are
        // still updated.
        if (mHaveQualityValue) {
            llFifteen.setVisibility(View.VISIBLE);
        } else {
            llFifteen.setVisibility(View.GONE);
        }
        // Resets the horizontal scroll so each rebuild starts at the first day.
        fifteenForecastItem.scrollTo(0, 0);
        // Rebuilds only when the day count changed; otherwise the existing children are reused and
        // refilled.
        if (llFifteenDayWeather.getChildCount() != days.size()) { //初始化未适配
            llFifteenDayWeather.removeAllViews();
            llFifteenClickView.removeAllViews();

            int padding = DensityUtils.dp2px(mContext, 8);
            // Example: if dp2px gives 24 for the 8 dp padding on a 1080 px screen, each column is
            // (1080 - 48) / 5 = 206 px, and 15 days give a totalWidth of 3090.
            mAirFifteenWith = (DensityUtils.getScreenWidth(MainApp.getContext()) - padding * 2) / 5;
            totalWidth = mAirFifteenWith * days.size();
            RelativeLayout.LayoutParams totalParams = new RelativeLayout.LayoutParams(totalWidth, DensityUtils.dp2px(MainApp.getContext(), 143));
            llFifteenDayWeather.setLayoutParams(totalParams);
        }
        // When no date matches today, days before today are dimmed and no relative labels are set.
        int todayIndex = 0;
        boolean hasToday = false;
        int[] tempDays = new int[days.size()];
        //label 计算
        Date now = DateUtils2.now();
        // Sets each day's weekday from its date and finds todayIndex. A matching date sets
        // todayIndex, and once a match is found later past dates no longer move it; before a
        // match, each past date moves it to the following position. For yesterday, today and
        // tomorrow at indexes 0, 1 and 2, index 0 gives 1 and index 1 confirms 1. indexOf compares
        // with equals, so equal beans resolve to the first match.
        for (DayAqiBean dayData : days) {
            if (dayData == null) {
                continue;
            }
            Date dayDate = DateUtils2.parse(dayData.getDate() + "");
            dayData.setWeekDay(DateUtils2.getWeekDay(dayDate));

            if (DateUtils2.isSameDay(dayDate, now)) {
                todayIndex = days.indexOf(dayData);
                hasToday = true;
            } else if (!hasToday && dayDate != null && dayDate.before(now)) {
                todayIndex = days.indexOf(dayData) + 1;
            }
        }
        // The relative labels overwrite the weekday. With todayIndex 1, index 0 becomes yesterday,
        // 1 today, 2 tomorrow and 3 the day after. Each index is range-checked, so today at
        // position 0 gets no yesterday label.
        if (hasToday && todayIndex < days.size()) {
            try {
                if (todayIndex - 1 >= 0 && todayIndex - 1 < days.size()) {
                    days.get(todayIndex - 1).setWeekDay("昨天");
                }
                if (todayIndex < days.size()) {
                    days.get(todayIndex).setWeekDay("今天");
                }
                if (todayIndex + 1 < days.size()) {
                    days.get(todayIndex + 1).setWeekDay("明天");
                }
                if (todayIndex + 2 < days.size()) {
                    days.get(todayIndex + 2).setWeekDay("后天");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //统计滑动次数
        fifteenForecastItem.setOnTouchListener(new View.OnTouchListener() {
            private float startX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventAction = event.getAction();
                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        float endX = event.getX();
                        if (Math.abs(endX - startX) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                            AirqualityPageStatisticUtil.daySlide();
                        }
                        break;
                }
                return false;
            }
        });

        for (int i = 0, len = days.size(); i < len; i++) {
            //天气
            final DayAqiBean item = days.get(i);

            View llWeatherInfo;
            View llWeatherInfoClickView;

            //不整个数据 动态添加
            if (llFifteenDayWeather.getChildCount() > i) {
                llWeatherInfo = llFifteenDayWeather.getChildAt(i);
                llWeatherInfoClickView = llFifteenClickView.getChildAt(i);

            } else {
                llWeatherInfo = LayoutInflater.from(MainApp.getContext()).inflate(R.layout.zx_air_quality_item_fifteen_day, null);

                ViewGroup.LayoutParams items = new ViewGroup.LayoutParams(mAirFifteenWith, -1);
                llFifteenDayWeather.addView(llWeatherInfo, items);

                llWeatherInfoClickView = new View(MainApp.getContext());
                LinearLayout.LayoutParams clickItems = new LinearLayout.LayoutParams(mAirFifteenWith, DensityUtils.dp2px(MainApp.getContext(), 170), 1);
                llFifteenClickView.addView(llWeatherInfoClickView, clickItems);
            }

            TextView tv_week_day = llWeatherInfo.findViewById(R.id.weather_week_day_txt);

            RadiusTextView wortAirGrade = llWeatherInfo.findViewById(R.id.weather_air_grade);
            wortAirGrade.setAirQualityGrade(item.getAirAqi());

            //处理周几
            if (!TextUtils.isEmpty(item.getWeekDay())) {
                // Weekday names containing 星期 are shortened by replacing it with 周; a missing
                // label shows a dash.
                tv_week_day.setText(item.getWeekDay().contains("星期")
                        ? item.getWeekDay().replace("星期", "周")
                        : item.getWeekDay());
            } else {
                tv_week_day.setText("-");
            }

            //处理历史天气
            if (i < todayIndex) {
                llWeatherInfo.setAlpha(beforeAlpha);
            } else {
                llWeatherInfo.setAlpha(alpha);
            }

            //时间处理
            FontTextView tv_week_day_time = llWeatherInfo.findViewById(R.id.weather_week_day_time);
            String mmdd = item.getMMDD();
            tv_week_day_time.setText(mmdd);

            TextView tvAqi = llWeatherInfo.findViewById(R.id.weather_aqi);
            tvAqi.setText(AirQualityUtils.getAqiText(Double.valueOf(item.getAirAqi())));


            FontUtil.setTypeface(tvAqi, FontUtil.FontStyle.Regular);
            int aqiValue = AirQualityUtils.getAqiValue(item.getAirAqi());
            // Values are stored by list position so tempDays lines up with the columns.
            tempDays[days.indexOf(item)] = aqiValue;
            fifteenItemClick(llWeatherInfoClickView, i);
        }

        // Point colours come from the same AQI values. The chart width is set to totalWidth so its
        // points sit under the columns before the chart is laid out and redrawn.
        int[] color = AirQualityUtils.getAqiColors(tempDays);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) airFifteenDayChart.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = totalWidth;
        }
        airFifteenDayChart.setTempDay(tempDays);
        airFifteenDayChart.setmPointColorDay(color);
        airFifteenDayChart.requestLayout();
        airFifteenDayChart.invalidate();


    }

    /**
     * Reports the tapped day as a 1-based position, so the first column sends "1".
     */
    private void fifteenItemClick(View v, final int i) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 空气质量 15天卡片 点击
                int index = 1 + i;
                AirqualityPageStatisticUtil.dayClick(String.valueOf(index));
            }
        });
    }

    public void loadTextChainAd() {
    }
}
