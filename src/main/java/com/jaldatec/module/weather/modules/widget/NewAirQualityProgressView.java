package com.jaldatec.module.weather.modules.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawing area of the air quality gauge; no caller hands it data, so it draws nothing of its
 * own.
 */
public class NewAirQualityProgressView extends View {

    public NewAirQualityProgressView(Context context) {
        this(context, null);
    }

    public NewAirQualityProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
