package com.comm.widget.radius;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvivel.jk.weabxzl.R;

/**
 * TextView on a rounded-corner background drawn from its rv_* attributes (see
 * RadiusViewDelegate); getDelegate changes the background afterwards.
 */
public class RadiusTextView extends AppCompatTextView {
    private final RadiusViewDelegate mDelegate;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusView);
        mDelegate = new RadiusViewDelegate(this, a);
        a.recycle();
    }

    public RadiusViewDelegate getDelegate() {
        return mDelegate;
    }
}
