/*
 * A CardView that watches touches on their way to its children and takes over a gesture once it
 * becomes a mostly vertical upward swipe. It reports the swipe through TouchCallback.
 */
package com.module.main.weather.modules.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

/**
 * 可自定滑动判断范围的 PushAdFrameLayout
 */
public class PushAdFrameLayout extends CardView {
    public static final String TAG = "PushAdFrameLayout";
    public int verticalMinDistance = 30;   // 上下滑动最小距离
    /**
     * These hold the touch-down and latest-move coordinates in pixels, relative to this view.
     */
    public float x1 = 0, x2 = 0, y1 = 0, y2 = 0;

    public TouchCallback mCallbackTouch = null;

    public interface TouchCallback{
        void onSwipe(boolean onSwipe);
    }

    public void setCallbackTouch(TouchCallback mCallbackTouch) {
        this.mCallbackTouch = mCallbackTouch;
    }

    public PushAdFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public PushAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PushAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                x1 = ev.getX();
                y1 = ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                x2 = ev.getX();
                y2 = ev.getY();

                float deltaY = y2 - y1;
                float deltaX = x2 - x1;

                // Moves at least as wide as they are tall count as horizontal and are left to the
                // children.
                if (Math.abs(deltaX) >= Math.abs(deltaY)) {
                    break;
                }

                // 向上滑动
                if (deltaY < 0) {
                    // Example: down at (100, 200) and a move to (110, 160) give deltaX 10 and
                    // deltaY -40; 40 >= 30, so the callback fires and true is returned. Once
                    // intercepted, the rest of the gesture goes to onTouchEvent and the children
                    // receive a cancel.
                    if (Math.abs(deltaY) >= verticalMinDistance) {
                        if (mCallbackTouch != null){
                            mCallbackTouch.onSwipe(true);
                        }
                        return true;
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
