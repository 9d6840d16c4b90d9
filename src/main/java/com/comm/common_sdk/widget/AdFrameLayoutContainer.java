/*
 * Forwards its own view life-cycle callbacks to one optional listener, so code outside the view
 * can follow attachment, touches, window focus and window visibility. Each override runs super
 * first, except touch dispatch, where the listener hears the event before the children do. With a
 * null listener every override behaves as a plain FrameLayout.
 */
package com.comm.common_sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ViewStatusListener2;

/**
 * FrameLayout that hosts an ad or a page that carries one (news streams extend it). Its view
 * status listener hears when it is attached or detached, touched, and when its window's focus or
 * visibility changes.
 */
public class AdFrameLayoutContainer extends FrameLayout {
    /**
     * Null until setViewStatusListener is called, and a later call replaces the earlier listener.
     */
    private ViewStatusListener2 mViewStatusListener2;

    public AdFrameLayoutContainer(Context context) {
        this(context, null);
    }

    public AdFrameLayoutContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdFrameLayoutContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewStatusListener(ViewStatusListener2 listener) {
        mViewStatusListener2 = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mViewStatusListener2 != null) {
            mViewStatusListener2.onAttachToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Super runs first, so the listener hears of the detach after the FrameLayout's own detach
        // work.
        super.onDetachedFromWindow();
        if (mViewStatusListener2 != null) {
            mViewStatusListener2.onDetachFromWindow();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any value the listener returns is ignored, so it observes the event but cannot consume
        // it, and super still dispatches it to the children.
        if (mViewStatusListener2 != null) {
            mViewStatusListener2.onDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (mViewStatusListener2 != null) {
            mViewStatusListener2.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (mViewStatusListener2 != null) {
            mViewStatusListener2.onWindowVisibilityChanged(visibility);
        }
    }
}
