/*
 * Forwards view life-cycle callbacks to up to two listeners of different types, each set through
 * its own overload of setViewStatusListener. For every event the ViewStatusListener is told before
 * the ViewStatusListener2, and either may be null on its own. Attach, detach, focus and visibility
 * call super first, while touch dispatch tells both listeners before super dispatches to the
 * children.
 */
package com.comm.common_sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.ViewStatusListener;
import unnamed.ViewStatusListener2;

/**
 * RelativeLayout into which an ad view is added (callers add and remove the ad's views). Its
 * view status listeners hear when it is attached or detached, touched, and when its window's
 * focus or visibility changes (ads count their exposure from these).
 */
public class AdRelativeLayoutContainer extends RelativeLayout {
    /**
     * Each field holds one listener. Setting it again replaces it, and passing null stops that
     * listener's callbacks.
     */
    private ViewStatusListener mViewStatusListener;
    private ViewStatusListener2 mViewStatusListener2;

    public AdRelativeLayoutContainer(Context context) {
        this(context, null);
    }

    public AdRelativeLayoutContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdRelativeLayoutContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The overload is picked by the argument's compile-time type, so the two listeners are stored
     * in separate fields and never overwrite each other.
     */
    public void setViewStatusListener(ViewStatusListener listener) {
        mViewStatusListener = listener;
    }

    public void setViewStatusListener(ViewStatusListener2 listener) {
        mViewStatusListener2 = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewStatusListener != null) {
            mViewStatusListener.onAttachToWindow();
        }
        if (mViewStatusListener2 != null) {
            mViewStatusListener2.onAttachToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mViewStatusListener != null) {
            mViewStatusListener.onDetachFromWindow();
        }
        if (mViewStatusListener2 != null) {
            mViewStatusListener2.onDetachFromWindow();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Both listeners only observe the event, and super's result alone decides whether it was
        // consumed.
        if (mViewStatusListener != null) {
            mViewStatusListener.onDispatchTouchEvent(ev);
        }
        if (mViewStatusListener2 != null) {
            mViewStatusListener2.onDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // hasWindowFocus is passed unchanged to both listeners after the layout's own handling.
        super.onWindowFocusChanged(hasWindowFocus);
        if (mViewStatusListener != null) {
            mViewStatusListener.onWindowFocusChanged(hasWindowFocus);
        }
        if (mViewStatusListener2 != null) {
            mViewStatusListener2.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // visibility is one of View.VISIBLE, INVISIBLE or GONE, as the framework passes it.
        super.onWindowVisibilityChanged(visibility);
        if (mViewStatusListener != null) {
            mViewStatusListener.onWindowVisibilityChanged(visibility);
        }
        if (mViewStatusListener2 != null) {
            mViewStatusListener2.onWindowVisibilityChanged(visibility);
        }
    }
}
