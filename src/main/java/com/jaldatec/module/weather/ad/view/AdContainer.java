package com.jaldatec.module.weather.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout slot of the home page (top banner, text chain) into which an ad view is added.
 */
public class AdContainer extends FrameLayout {

    public AdContainer(Context context) {
        this(context, null);
    }

    public AdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
