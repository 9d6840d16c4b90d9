/*
 * Stand-in for the dark variant of SmartRefreshLayout 1.x's ClassicsHeader, which no registry
 * here serves: the classic header in light text for dark pages.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

public class DarkClassicsHeader extends ClassicsHeader {

    public DarkClassicsHeader(Context context) {
        this(context, null);
    }

    public DarkClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setTextColor(0xFFFFFFFF);
    }
}
