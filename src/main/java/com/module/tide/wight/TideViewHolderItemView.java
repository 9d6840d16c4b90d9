/*
 * Builds one tide card: inflates its layout, fills the title, port name, five height-axis labels
 * and the trend reminder from a PortTideBean, and hands the hourly data to the chart inside the
 * card's scroll view. Tapping "more" opens the tide detail screen for the currently selected city.
 * The constructor runs initView, which calls setTideData before linking the chart to the scroll
 * view, and setTideData can be called again later to refresh the card.
 */
package com.module.tide.wight;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.comm.common_res.helper.WeatherDataHelper;
import com.comm.tide.service.HourDataBean;
import com.comm.tide.service.PortTideBean;
import com.pelvivel.jk.weabxzl.R;
import com.module.tide.activity.TideDetailActivity;
import com.module.tide.utils.TideUtils;
import com.quatatec.tide.databinding.TideViewHolderLayoutBinding;
import com.quatatec.weatherservice.data.WeatherCityParamModel;

import java.util.List;

public class TideViewHolderItemView extends FrameLayout {
    public TideViewHolderLayoutBinding binding;
    public Context context;
    public PortTideBean tideBean;
    public List<HourDataBean> hourDataList;
    //*************** 最高点、最低点和刻度间距数据 *******************
    public Double maxHeight = 0d;
    /**
     * These stay 0 until a non-empty list arrives; only stepHeight feeds the axis labels.
     */
    public Double minHeight = 0d;
    public Double stepHeight   = 0d;

    public TideViewHolderItemView(@NonNull Context context, PortTideBean portTideBean) {
        super(context);
        this.context = context;
        this.tideBean = portTideBean;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the root's layout params from XML are not applied and
        // addView uses FrameLayout defaults.
        View rootView = LayoutInflater.from(context).inflate(R.layout.tide_view_holder_layout, null);
        binding = TideViewHolderLayoutBinding.bind(rootView);
        addView(rootView);
        binding.tideTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeatherCityParamModel tempCityWeatherBean = WeatherDataHelper.Companion.get().getCurrentSelectCityInfo();
                // With no selected city the tap does nothing.
                if (tempCityWeatherBean != null) {
                    Intent intent = new Intent(context, TideDetailActivity.class);
                    intent.putExtra("areaCode", tempCityWeatherBean.getAreaCode());
                    intent.putExtra("lat", tempCityWeatherBean.getLatitude());
                    intent.putExtra("lon", tempCityWeatherBean.getLongitude());
                    context.startActivity(intent);
                }
            }
        });
        binding.scrollView.setWidthSpacingValue(80);
        setTideData(tideBean);
        // Linked after setTideData, so the chart already holds its data when the scroll view
        // receives it.
        binding.scrollView.setTodayChartView(binding.chartview);
    }

    /**
     * 从数据中拿到最高点和最低点，并以最高潮位的五分之一作为刻度间距
     */
    private void getMaxMinHeight() {
        // A null or empty list leaves the previous values in place.
        if(hourDataList!=null&&hourDataList.size()>0){
            maxHeight = hourDataList.get(0).getHeight();
            minHeight = hourDataList.get(0).getHeight();
            for (HourDataBean dataBean : hourDataList) {
                double height = dataBean.getHeight();
                if (height > maxHeight) {
                    maxHeight = height;
                }
                if (height < minHeight) {
                    minHeight = height;
                }
            }
            // Example: a maximum of 4.2 gives a step of 0.84, so the labels read 4.2 down to 0.84,
            // with no label for 0 or the minimum.
            stepHeight = maxHeight / 5;
        }

    }

    public void setTideData(PortTideBean portTideBean) {
        if (portTideBean == null) return;
        if(portTideBean.getHourData()==null){
            return;
        }
        //设置当天数据，只保存25 条数据
        if(portTideBean.getHourData().size()>25){
            // subList is a view backed by the bean's own list, so the card reads the first 25
            // entries of that same list.
            hourDataList= portTideBean.getHourData().subList(0,25);
        }else {
            hourDataList=portTideBean.getHourData();
        }

        getMaxMinHeight();
        // The top label is the maximum, and each lower label is one step less.
        binding.textZero.setText(TideUtils.INSTANCE.retainDecimal(stepHeight * 5));
        binding.textFirst.setText(TideUtils.INSTANCE.retainDecimal(stepHeight * 4));
        binding.textSecond.setText(TideUtils.INSTANCE.retainDecimal(stepHeight * 3));
        binding.textThird.setText(TideUtils.INSTANCE.retainDecimal(stepHeight * 2));
        binding.textFourth.setText(TideUtils.INSTANCE.retainDecimal(stepHeight * 1));
        binding.tideTvTitle.setText("潮汐");
        binding.tideTvLocation.setText(portTideBean.getName());
        binding.chartview.setTempDay(hourDataList);
        try {
            TideUtils.INSTANCE.tideTrendDeal(binding.tideTvRemind,binding.scrollView ,hourDataList);
            // The reminder row is hidden whenever tideTrendDeal leaves the text empty; if it
            // throws, the row keeps its current visibility.
            if (TextUtils.isEmpty(binding.tideTvRemind.getText())){
                binding.tideRemindLl.setVisibility(GONE);
            }else {
                binding.tideRemindLl.setVisibility(VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
