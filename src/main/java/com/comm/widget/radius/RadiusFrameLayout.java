/*
 * Rounded-corner FrameLayout: the view's attributes are read once in the constructor and handed to
 * a RadiusViewDelegate, which draws the background.
 */
package com.comm.widget.radius;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelvivel.jk.weabxzl.R;

/**
 * FrameLayout on a rounded-corner background drawn from its rv_* attributes (see
 * RadiusViewDelegate).
 */
public class RadiusFrameLayout extends FrameLayout {
    private final RadiusViewDelegate mDelegate;

    public RadiusFrameLayout(Context context) {
        this(context, null);
    }

    public RadiusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The delegate copies every value out of the TypedArray in its own constructor, so the
        // array can be recycled right after.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusView);
        mDelegate = new RadiusViewDelegate(this, a);
        a.recycle();
    }

    public RadiusViewDelegate getDelegate() {
        return mDelegate;
    }
}
