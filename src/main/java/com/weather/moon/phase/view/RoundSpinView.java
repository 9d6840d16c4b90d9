/*
 * Draws a list of moon phase names evenly around a circle, with mPosition's day at the top and
 * fully opaque. setData loads the list and returns to the first day; horizontal drags and
 * scrollToPosition move mPosition and, when the index is in range, report the new top day to the
 * listener.
 */
package com.weather.moon.phase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quatatec.service.moon.bean.Moon;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of the days' moon phases around a circle. Dragging sideways turns it by one day a
 * step; scrollToPosition turns the given day to the top. The listener hears each touch action and
 * each day turned to the top.
 */
public class RoundSpinView extends View {
    private final List<Moon> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RoundSpinListener mListener;
    private int mPosition;
    /**
     * Drag anchor: the down point, then the point where the last step was taken.
     */
    private float mDownX;

    public interface RoundSpinListener {
        void onTouchType(int touchType);

        /** The day now at the top of the wheel. */
        void onSingleTapUp(Moon data);
    }

    public RoundSpinView(Context context) {
        this(context, null);
    }

    public RoundSpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(0xFFFFFFFF);
    }

    public void setOnRoundSpinViewListener(RoundSpinListener listener) {
        mListener = listener;
    }

    public void setData(List<Moon> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Returning to the first day does not notify the listener.
        mPosition = 0;
        invalidate();
    }

    /** The day at the top of the wheel. */
    public int getPosition() {
        return mPosition;
    }

    public void scrollToPosition(int position) {
        // Out-of-range indexes are ignored without notice, so drags stop at the list's ends
        // instead of wrapping.
        if (position >= 0 && position < mData.size()) {
            mPosition = position;
            invalidate();
            if (mListener != null) {
                mListener.onSingleTapUp(mData.get(position));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener != null) {
            mListener.onTouchType(event.getActionMasked());
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                // Claiming DOWN lets the view receive the MOVE events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                float step = 40 * getResources().getDisplayMetrics().density;
                if (Math.abs(event.getX() - mDownX) > step) {
                    // One MOVE moves at most one day. With density 2 the step is 80 px: a drag
                    // left from x 300 to 210 (90 px) goes to the next day and re-anchors at 210.
                    scrollToPosition(mPosition + (event.getX() < mDownX ? 1 : -1));
                    mDownX = event.getX();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mData.size();
        if (n == 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.8f;
        for (int i = 0; i < n; i++) {
            // Day i sits 2π(i − mPosition)/n counterclockwise from the top. With n 4 and mPosition
            // 1, day 0 lands at the right, day 2 at the left and day 3 at the bottom.
            double angle = Math.PI / 2 + 2 * Math.PI * (i - mPosition) / n;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            mPaint.setAlpha(i == mPosition ? 255 : 120);
            canvas.drawText(mData.get(i).getPhase_name(), x, y, mPaint);
        }
    }
}
