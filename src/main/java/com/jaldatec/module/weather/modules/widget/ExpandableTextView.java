package com.jaldatec.module.weather.modules.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The weather module's name for the tide module's ExpandableTextView (collapsible text).
 */
public class ExpandableTextView extends com.module.tide.wight.ExpandableTextView {

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
