package com.weather.majorweather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The floating tab row of the major weather page. Its setTabs and setCurrentPosition wait for
 * the page's tab bean (MajorTabBean), which is not in the build yet.
 */
public class CustomTabView extends LinearLayout {

    public CustomTabView(Context context) {
        this(context, null);
    }

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
