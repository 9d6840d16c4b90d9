/*
 * Draws one dashed line across the full width at half the view's height, with the stroke and dash
 * sizes scaled by the screen density.
 */
package com.jaldatec.module.weather.modules.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed horizontal line through the middle of the view (a chart's divider).
 */
public class DashLineView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        // Alpha 0x33 is 51 of 255, so this is black at about 20% opacity.
        mPaint.setColor(0x33000000);
        mPaint.setStrokeWidth(density);
        // Dashes of 4 dp and gaps of 3 dp: at density 2 that is 8 px drawn and 6 px skipped, with
        // a 2 px stroke.
        mPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, mPaint);
    }
}
