/*
 * Adds nothing to MarqueeView: both constructors pass straight through to the parent.
 */
package com.comm.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home page's city title: a MarqueeView.
 */
public class HomeMarqueeView extends MarqueeView {

    public HomeMarqueeView(Context context) {
        this(context, null);
    }

    public HomeMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
