package com.jaldatec.module.weather.comm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of the home page for one day's summary (today, tomorrow); its children come from the
 * layout that holds it.
 */
public class CommDayView extends LinearLayout {

    public CommDayView(Context context) {
        this(context, null);
    }

    public CommDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
