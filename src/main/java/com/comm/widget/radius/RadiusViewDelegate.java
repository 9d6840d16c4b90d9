package com.comm.widget.radius;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.pelvivel.jk.weabxzl.R;

/**
 * Background of the radius views: a rounded rectangle of the rv_backgroundColor with corners of
 * rv_radius and an optional rv_strokeWidth outline in rv_strokeColor, read from the view's
 * attributes and redrawn on each change.
 */
public class RadiusViewDelegate {
    private final View mView;
    private final GradientDrawable mDrawable = new GradientDrawable();
    private int mBackgroundColor;
    private final float mRadius;
    private final int mStrokeWidth;
    private final int mStrokeColor;

    public RadiusViewDelegate(View view, TypedArray a) {
        mView = view;
        mBackgroundColor = a.getColor(R.styleable.RadiusView_rv_backgroundColor, 0);
        mRadius = a.getDimension(R.styleable.RadiusView_rv_radius, 0f);
        mStrokeWidth = a.getDimensionPixelSize(R.styleable.RadiusView_rv_strokeWidth, 0);
        mStrokeColor = a.getColor(R.styleable.RadiusView_rv_strokeColor, 0);
        apply();
    }

    public RadiusViewDelegate setBackgroundColor(int color) {
        mBackgroundColor = color;
        apply();
        return this;
    }

    private void apply() {
        mDrawable.setColor(mBackgroundColor);
        mDrawable.setCornerRadius(mRadius);
        mDrawable.setStroke(mStrokeWidth, mStrokeColor);
        mView.setBackground(mDrawable);
    }
}
