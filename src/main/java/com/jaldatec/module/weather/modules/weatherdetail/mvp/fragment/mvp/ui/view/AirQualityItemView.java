/*
 * A custom LinearLayout that inflates the air-quality row layout into itself and keeps references
 * to its value, status, tips, arrow and background views. bindItem fills those views from a
 * Detail15AqiItemBean. It takes the displayed value, level text and background from
 * AirQualityUtils, based on the bean's value.
 */
package com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jaldatec.module.weather.modules.weatherdetail.bean.Detail15AqiItemBean;
import com.pelvivel.jk.weabxzl.R;

import unnamed.AirQualityUtils;

public class AirQualityItemView extends LinearLayout {

    public Context context;
    public LinearLayout airQualityLayout;
    public TextView qualityValueView;
    public TextView statusView;
    public TextView tipsView;
    public ImageView arrowView;

    public AirQualityItemView(Context context) {
        this(context, null);
    }

    public AirQualityItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each constructor funnels into this one, so the layout is inflated exactly once, whichever
     * way the view is created.
     */
    public AirQualityItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Passing this as the parent attaches the layout directly to this LinearLayout, so the
        // views are found on the returned root.
        View view = LayoutInflater.from(context).inflate(R.layout.weather_detail_air_quality, this);
        airQualityLayout = view.findViewById(R.id.layout_air_quality);
        qualityValueView = view.findViewById(R.id.text_value_quality);
        statusView = view.findViewById(R.id.text_status_quality);
        tipsView = view.findViewById(R.id.text_air_quality_tips);
        arrowView = view.findViewById(R.id.arrow_right);
    }

    /**
     * The arrow is shown only when showArrow is true.
     */
    public void bindItem(boolean showArrow, Detail15AqiItemBean bean) {
        if (showArrow) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
        // A zero value hides the whole item, but the texts and background below are still set.
        if (bean.value == 0) {
            setVisibility(GONE);
        }
        // The same value feeds the number, the level text and the background, so all three stay
        // consistent.
        qualityValueView.setText(AirQualityUtils.formatAqiValue(Double.valueOf(bean.value)));
        tipsView.setText(bean.desc);
        statusView.setText(AirQualityUtils.getAqiLevelText(Double.valueOf(bean.value)));
        airQualityLayout.setBackgroundResource(AirQualityUtils.getAqiBackgroundRes(bean.value));
    }
}
