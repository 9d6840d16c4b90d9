package com.comm.widget.title;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The common title bar under the widget package's name; see the titles package's layout.
 */
public class CommonTitleLayout extends com.module.main.weather.modules.widget.titles.CommonTitleLayout {

    public CommonTitleLayout(Context context) {
        this(context, null);
    }

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
