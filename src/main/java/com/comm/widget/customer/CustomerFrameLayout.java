package com.comm.widget.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that reports every touch event that reaches it to a listener before dispatching it
 * to its children as usual.
 */
public class CustomerFrameLayout extends FrameLayout {
    private TouchEventListener mTouchEventListener;

    public interface TouchEventListener {
        void onTouchEvent(MotionEvent event);
    }

    public CustomerFrameLayout(Context context) {
        this(context, null);
    }

    public CustomerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEventListener(TouchEventListener listener) {
        mTouchEventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mTouchEventListener != null) {
            mTouchEventListener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
