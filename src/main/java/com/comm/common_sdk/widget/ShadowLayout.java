/*
 * Paints a rounded card with an optional blurred shadow behind its children, reading the corner
 * radius, shadow radius, shadow colour and card colour from XML. The shadow radius doubles as
 * padding, so children sit inside the card and the blur has room around it.
 */
package com.comm.common_sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelvivel.jk.weabxzl.R;

/**
 * FrameLayout that draws a soft shadow around its children: a rounded rectangle of
 * sl_shadowBackground with a blurred sl_shadowColor, inset by sl_shadowRadius on every side.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mCorner;
    private final float mShadowRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommShadowLayout);
        mCorner = a.getDimension(R.styleable.CommShadowLayout_sl_cornerRadius, 0f);
        mShadowRadius = a.getDimension(R.styleable.CommShadowLayout_sl_shadowRadius, 0f);
        int shadowColor = a.getColor(R.styleable.CommShadowLayout_sl_shadowColor, 0x33000000);
        mPaint.setColor(a.getColor(R.styleable.CommShadowLayout_sl_shadowBackground, Color.WHITE));
        a.recycle();
        // Padding equals the blur radius truncated to whole pixels: 8.6px gives 8. Any padding set
        // in XML is overwritten here.
        int pad = (int) mShadowRadius;
        setPadding(pad, pad, pad, pad);
        // Without this a ViewGroup skips onDraw, and the card would never be painted.
        setWillNotDraw(false);
        // Older Android versions do not render shadow layers on shapes with hardware acceleration,
        // so this view draws in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (mShadowRadius > 0) {
            mPaint.setShadowLayer(mShadowRadius, 0, 0, shadowColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        canvas.drawRoundRect(mRect, mCorner, mCorner, mPaint);
        super.onDraw(canvas);
    }
}
