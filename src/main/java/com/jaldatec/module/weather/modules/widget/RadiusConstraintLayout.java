/*
 * Reads the RadiusView styleable attributes and hands them to a RadiusViewDelegate that styles
 * this layout; the delegate is not kept in a field.
 */
package com.jaldatec.module.weather.modules.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.comm.widget.radius.RadiusViewDelegate;
import com.pelvivel.jk.weabxzl.R;

/**
 * ConstraintLayout on a rounded-corner background drawn from its rv_* attributes.
 */
public class RadiusConstraintLayout extends ConstraintLayout {

    public RadiusConstraintLayout(Context context) {
        this(context, null);
    }

    public RadiusConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusView);
        new RadiusViewDelegate(this, a);
        // Recycled right after the delegate is built, so the delegate can only read the attributes
        // in its constructor.
        a.recycle();
    }
}
