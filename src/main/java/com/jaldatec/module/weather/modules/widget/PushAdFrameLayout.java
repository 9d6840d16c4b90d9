package com.jaldatec.module.weather.modules.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The weather module's name for the main module's PushAdFrameLayout (swipe-away push banner).
 */
public class PushAdFrameLayout extends com.module.main.weather.modules.widget.PushAdFrameLayout {

    public PushAdFrameLayout(Context context) {
        this(context, null);
    }

    public PushAdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
