package com.weather.module_days.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.module.tide.wight.TideIndexHorizontalScrollView;

/**
 * The 45-day module's scroll view that moves its chart's cursor as it scrolls: the tide
 * module's TideIndexHorizontalScrollView under this module's name.
 */
public class IndexHorizontalScrollView extends TideIndexHorizontalScrollView {

    public IndexHorizontalScrollView(Context context) {
        super(context);
    }

    public IndexHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
