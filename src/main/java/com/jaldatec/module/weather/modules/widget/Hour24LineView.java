package com.jaldatec.module.weather.modules.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawing area of the 15-day page's 24-hour line, between the hour rows; no caller hands it
 * data, so it draws nothing of its own.
 */
public class Hour24LineView extends View {

    public Hour24LineView(Context context) {
        this(context, null);
    }

    public Hour24LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
