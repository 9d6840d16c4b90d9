/*
 * Draws a five-star rating. setStar snaps the value to halves and redraws, and onMeasure asks for
 * five square 14dp cells. onDraw outlines each star in grey, then paints the filled colour over a
 * left-clipped part of it, reusing one Path that star() rebuilds for each cell.
 */
package com.jaldatec.module.weather.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rating of five stars, the first ones filled by the star count (halves round to a half
 * star's width); the rest are drawn grey.
 */
public class StarNumberView extends View {
    private static final int MAX = 5;
    private final Paint mOn = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOff = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mStars;

    public StarNumberView(Context context) {
        this(context, null);
    }

    public StarNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOn.setColor(0xFFFFB400);
        mOff.setColor(0xFFDDDDDD);
    }

    public void setStar(float stars) {
        // Rounds to the nearest half, then clamps to 0..5: 3.3 becomes round(6.6)/2 = 3.5, 3.2
        // becomes 3.0, 7 becomes 5 and -1 becomes 0.
        mStars = Math.max(0, Math.min(MAX, Math.round(stars * 2) / 2f));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * MAX, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Taking the smaller of the height and width/5 keeps each cell square and all five cells
        // inside the view.
        float size = Math.min(getHeight(), getWidth() / (float) MAX);
        for (int i = 0; i < MAX; i++) {
            star(i * size, size);
            canvas.drawPath(mStar, mOff);
            // For 3.5 stars, cells 0 to 2 get 1, cell 3 gets 0.5 (its left half filled), and cell
            // 4 gets -0.5 and is skipped.
            float fill = Math.min(1f, mStars - i);
            if (fill > 0) {
                canvas.save();
                // Clipping to the filled fraction of the cell paints only part of the star;
                // save/restore drops the clip before the next cell.
                canvas.clipRect(i * size, 0, i * size + size * fill, size);
                canvas.drawPath(mStar, mOn);
                canvas.restore();
            }
        }
    }

    private void star(float left, float size) {
        mStar.reset();
        float cx = left + size / 2, cy = size / 2, r = size / 2, ri = r * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten points 36° apart, starting straight up at π/2 and alternating the outer radius
            // with an inner one at 0.4 of it. y is subtracted because canvas y grows downward.
            double a = Math.PI / 2 + k * Math.PI / 5;
            float rr = k % 2 == 0 ? r : ri;
            float x = (float) (cx + rr * Math.cos(a)), y = (float) (cy - rr * Math.sin(a));
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
