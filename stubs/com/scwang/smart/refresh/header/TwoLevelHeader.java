/*
 * Stand-in for SmartRefreshLayout's TwoLevelHeader (com.scwang.smart.refresh.header). The
 * registry's refresh-header-two-level AAR is built against the old Android support library,
 * which no registry here serves. A header whose children form the "second floor" shown when
 * the refresh layout is pulled far; finishTwoLevel closes that floor.
 */
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TwoLevelHeader extends FrameLayout {
    private boolean mOpened;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the second floor: its children show over the whole header. */
    public TwoLevelHeader openTwoLevel() {
        mOpened = true;
        setVisibility(VISIBLE);
        return this;
    }

    public TwoLevelHeader finishTwoLevel() {
        mOpened = false;
        return this;
    }

    public boolean isTwoLevelOpened() {
        return mOpened;
    }
}
