package com.jaldatec.module.weather.modules.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * ViewFlipper that survives being detached while it flips: ViewFlipper can throw when its
 * receiver is unregistered twice, so detaching stops the flipping first and ignores that error.
 */
public class FixViewFlipper extends ViewFlipper {

    public FixViewFlipper(Context context) {
        this(context, null);
    }

    public FixViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            stopFlipping();
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
}
