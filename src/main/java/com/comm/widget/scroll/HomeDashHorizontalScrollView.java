package com.comm.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller of the forecast charts. On each scroll it tells the listener whether more
 * content lies to the right (true) or the end is reached (false).
 */
public class HomeDashHorizontalScrollView extends HorizontalScrollView {
    private OnBackgroundShowListener mListener;

    public interface OnBackgroundShowListener {
        void onBackgroundShow(boolean flag);
    }

    public HomeDashHorizontalScrollView(Context context) {
        this(context, null);
    }

    public HomeDashHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    public void setOnBackgroundShowListener(OnBackgroundShowListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onBackgroundShow(canScrollHorizontally(1));
        }
    }
}
