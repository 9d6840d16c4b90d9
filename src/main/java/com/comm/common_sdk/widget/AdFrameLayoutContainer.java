package com.comm.common_sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that hosts an ad or a page that carries one (news streams extend it).
 */
public class AdFrameLayoutContainer extends FrameLayout {

    public AdFrameLayoutContainer(Context context) {
        this(context, null);
    }

    public AdFrameLayoutContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdFrameLayoutContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
