/*
 * Lets the user drag the view up and down by changing its translationY to follow the finger's raw
 * screen Y. It reports press and release to an optional FloatTouchListener, and returning true for
 * down, move, up and cancel keeps the whole gesture with this view.
 */
package com.jaldatec.module.weather.modules.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Floating ad of the weather page, which the user can drag vertically; the touch listener hears
 * when a drag starts and ends (the page then stops and restarts its pull-to-refresh).
 */
public class FloatAdLayout extends FrameLayout {
    private FloatTouchListener mFloatTouchListener;
    /**
     * Raw Y of the last handled event; each move adds only the change since then.
     */
    private float mLastY;

    public interface FloatTouchListener {
        void onTouchStart();

        void onTouchEnd();
    }

    public FloatAdLayout(Context context) {
        this(context, null);
    }

    public FloatAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFloatTouchListener(FloatTouchListener listener) {
        mFloatTouchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getRawY();
                if (mFloatTouchListener != null) {
                    mFloatTouchListener.onTouchStart();
                }
                // Returning true on the press is what lets the following move and up events reach
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are used because the view moves under the finger; for example, a
                // last Y of 500 and a new Y of 520 moves it 20 px down.
                setTranslationY(getTranslationY() + event.getRawY() - mLastY);
                mLastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mFloatTouchListener != null) {
                    mFloatTouchListener.onTouchEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
