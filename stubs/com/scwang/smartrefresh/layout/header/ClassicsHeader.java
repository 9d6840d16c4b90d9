/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (com.scwang.smartrefresh.layout.header),
 * which no registry here serves (the 2.x AARs on the registry need the old support library).
 * The classic header: an arrow and a line of text above the refreshing content.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClassicsHeader extends LinearLayout {
    protected final TextView mTitleText;
    private boolean mNeedSuccessLogo = true;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mTitleText = new TextView(context);
        mTitleText.setText("下拉可以刷新");
        addView(mTitleText);
    }

    /** Whether a finished refresh shows the success mark before the header closes. */
    public ClassicsHeader setIsNeedSuccessLogo(boolean need) {
        mNeedSuccessLogo = need;
        return this;
    }
}
