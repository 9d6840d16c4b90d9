/*
 * A GridView that swallows move events, so its content cannot be scrolled by dragging.
 */
package com.module.main.weather.modules.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * 拦截滑动事件的GridView
 */
public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true without calling super keeps every ACTION_MOVE away from the grid, while
        // down, up and cancel still reach it.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return true; //禁止GridView滑动
        }
        return super.dispatchTouchEvent(event);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
