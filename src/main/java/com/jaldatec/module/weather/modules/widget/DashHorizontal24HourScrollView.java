/*
 * A HorizontalScrollView that switches off its horizontal scroll bar when built; both constructors
 * go through the two-argument one, so inflated and code-built views behave alike.
 */
package com.jaldatec.module.weather.modules.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller of the 24-hour chart, without a scroll bar.
 */
public class DashHorizontal24HourScrollView extends HorizontalScrollView {

    public DashHorizontal24HourScrollView(Context context) {
        this(context, null);
    }

    public DashHorizontal24HourScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }
}
