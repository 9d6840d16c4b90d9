/*
 * Stand-in for SmartRefreshLayout's TwoLevelHeader (com.scwang.smart.refresh.header). The
 * registry's refresh-header-two-level AAR is built against the old Android support library,
 * which no registry here serves. A header whose children form the "second floor" above the
 * content; finishTwoLevel closes it, with the refresh layout holding it.
 */
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class TwoLevelHeader extends FrameLayout implements RefreshHeader {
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

    public TwoLevelHeader finishTwoLevel() {
        if (getParent() instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) getParent()).finishRefresh();
        }
        return this;
    }
}
