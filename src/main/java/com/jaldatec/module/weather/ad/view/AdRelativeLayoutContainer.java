package com.jaldatec.module.weather.ad.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The weather module's ad container; the same RelativeLayout as the common one.
 */
public class AdRelativeLayoutContainer extends com.comm.common_sdk.widget.AdRelativeLayoutContainer {

    public AdRelativeLayoutContainer(Context context) {
        this(context, null);
    }

    public AdRelativeLayoutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
