/*
 * Plots mTempDay as a polyline: each point sits in the middle of an equal-width column, and its
 * height is scaled between the array's max at the top and its min at the bottom. Points are joined
 * by grey lines and drawn as dots in the colour at the same index. The setters only store the
 * arrays, so the chart shows them on its next draw.
 */
package com.jaldatec.module.weather.modules.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line through one value per column (the columns share the view's width equally), each point
 * drawn in its own colour.
 */
public class SingleLineChartView extends View {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] mTempDay = new int[0];
    private int[] mPointColorDay = new int[0];

    public SingleLineChartView(Context context) {
        this(context, null);
    }

    public SingleLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setColor(Color.parseColor("#FFBBBBBB"));
        mLinePaint.setStrokeWidth(3f);
    }

    public void setTempDay(int[] values) {
        // Keeps the caller's array as is, not a copy; null becomes empty, and an empty array draws
        // nothing.
        mTempDay = values == null ? new int[0] : values;
    }

    public void setmPointColorDay(int[] colors) {
        mPointColorDay = colors == null ? new int[0] : colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = mTempDay.length;
        if (n == 0) {
            return;
        }
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (int v : mTempDay) {
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        float column = getWidth() / (float) n;
        float radius = 6f;
        float top = radius * 2;
        // A 12 px margin above and below, twice the dot radius, so the top and bottom dots aren't
        // clipped.
        float height = getHeight() - top * 2;
        // At least 1 so that all-equal values don't divide by zero; such values all sit on the top
        // line.
        float range = Math.max(1, max - min);
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < n; i++) {
            float x = column * i + column / 2;
            // Example: for 20, 25 and 30 in a 300 px wide view, the columns are 100 px, x is 50,
            // 150 and 250, and 30 sits at the top, 20 at the bottom, 25 halfway.
            float y = top + height * (max - mTempDay[i]) / range;
            if (i > 0) {
                canvas.drawLine(prevX, prevY, x, y, mLinePaint);
            }
            // Points without a colour of their own are drawn grey.
            mPointPaint.setColor(i < mPointColorDay.length ? mPointColorDay[i] : Color.GRAY);
            canvas.drawCircle(x, y, radius, mPointPaint);
            prevX = x;
            prevY = y;
        }
    }
}
