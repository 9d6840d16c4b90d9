package com.jaldatec.module.weather.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The weather module's name for the common marquee title (com.comm.widget.marquee.MarqueeTextView).
 */
public class MarqueeTextView extends com.comm.widget.marquee.MarqueeTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
