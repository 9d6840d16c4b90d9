package com.jaldatec.module.weather.modules.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawing area of the minute rainfall bar; no caller hands it data, so it draws nothing of its
 * own.
 */
public class MinWaterSeekView1 extends View {

    public MinWaterSeekView1(Context context) {
        this(context, null);
    }

    public MinWaterSeekView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
