/*
 * Stand-in for SmartRefreshLayout's TwoLevelHeader (com.scwang.smart.refresh.header). The
 * registry's refresh-header-two-level AAR is built against the old Android support library,
 * which no registry here serves. A header whose children form the "second floor" above the
 * content: the refresh layout asks the two-level listener whether to open it on a long pull, and
 * finishTwoLevel closes it.
 */
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

import unnamed.OnTwoLevelListener;

public class TwoLevelHeader extends FrameLayout implements RefreshHeader {
    private OnTwoLevelListener mOnTwoLevelListener;
    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        mOnTwoLevelListener = listener;
        return this;
    }

    public OnTwoLevelListener getOnTwoLevelListener() {
        return mOnTwoLevelListener;
    }

    public TwoLevelHeader finishTwoLevel() {
        if (getParent() instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) getParent()).finishTwoLevel();
        }
        return this;
    }
}
