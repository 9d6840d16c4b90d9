package com.jaldatec.module.weather.modules.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rounded-corner TextView of the air quality pages, which can show an AQI value's grade: its
 * name on the grade's colour.
 */
public class RadiusTextView extends com.comm.widget.radius.RadiusTextView {
    private static final int[] LIMITS = {50, 100, 150, 200, 300};
    private static final String[] NAMES = {"优", "良", "轻度", "中度", "重度", "严重"};
    private static final int[] COLORS = {0xFF00C800, 0xFFE8B800, 0xFFFF7E00, 0xFFFF0000, 0xFF99004C, 0xFF7E0023};

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the grade of an AQI value by the national bands (0-50 good ... above 300 severe). */
    public void setAirQualityGrade(double aqi) {
        int grade = 0;
        while (grade < LIMITS.length && Math.round(aqi) > LIMITS[grade]) {
            grade++;
        }
        setText(NAMES[grade]);
        getDelegate().setBackgroundColor(COLORS[grade]);
    }
}
