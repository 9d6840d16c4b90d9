package com.weather.module_days.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.module.tide.wight.TideSingleLineChartView;

/**
 * The 45-day module's line chart, scrolled by IndexHorizontalScrollView: the tide module's
 * TideSingleLineChartView under this module's name.
 */
public class SingleLineChartView extends TideSingleLineChartView {

    public SingleLineChartView(Context context) {
        super(context);
    }

    public SingleLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
