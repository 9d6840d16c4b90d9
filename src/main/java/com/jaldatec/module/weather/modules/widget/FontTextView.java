package com.jaldatec.module.weather.modules.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The weather module's name for the main module's FontTextView (typeface from its attribute).
 */
public class FontTextView extends com.module.main.weather.modules.widget.FontTextView {

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
