/*
 * Shows an indeterminate circular spinner by installing a CircularSpinnerDrawable as the
 * ProgressBar's indeterminate drawable. The three-argument constructor reads colour, stroke width,
 * sweep and rotation speeds and sweep-angle limits from the layout attributes and the theme style,
 * then passes them to the drawable's builder. stopSpinning and setSpinnerConfig forward to that
 * drawable.
 */
package com.module.main.weather.modules.widget.circularprogressbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.pelvivel.jk.weabxzl.R;

import unnamed.CircularSpinnerDrawable;

/**
 * 自定义圆形进度条
 *
 */

public class CircularProgressBar extends ProgressBar{

    public CircularProgressBar(Context context) {
        this(context, null);
    }
    
    /**
     * Passes R.attr.cpbStyle as the default style attribute, so a theme can supply values that the
     * layout XML leaves unset.
     */
    public CircularProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.cpbStyle);
	}
    
	public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        // In layout preview the attributes are not read: a default spinner from Builder(context,
        // true) is installed, and the constructor returns early.
        if(isInEditMode()) {
        	 setIndeterminateDrawable(new CircularSpinnerDrawable.Builder(context, true).build());
        	 return;
        }
        
        Resources res = context.getResources();
        TypedArray a = context.obtainStyledAttributes(attrs, com.pelvivel.jk.shell.R.styleable.CircularProgressBar, defStyle, 0);
        
        final int colorDefault = a.getColor(com.pelvivel.jk.shell.R.styleable.CircularProgressBar_cpb_color, 
        		res.getColor(com.pelvivel.jk.weabxzl.R.color.cpb_default_color));
        float strokeWidth = res.getDimension(com.pelvivel.jk.weabxzl.R.dimen.dp_3);
        // strokeWidth starts at the dp_3 dimension, so if reading the attribute throws, the
        // exception is only printed and that fallback is kept.
        try {
            strokeWidth = a.getDimension(com.pelvivel.jk.shell.R.styleable.CircularProgressBar_cpb_stroke_width,
                    res.getDimension(com.pelvivel.jk.weabxzl.R.dimen.dp_3));
        }catch (Exception e){
        	e.printStackTrace();
        }

        // Defaults when an attribute is absent: both speeds 1, sweep angle from 30 to 360, and
        // colorsId 0, which means no colour array.
        final float sweepSpeed = a.getFloat(com.pelvivel.jk.shell.R.styleable.CircularProgressBar_cpb_sweep_speed, 1);
        final float rotationSpeed = a.getFloat(com.pelvivel.jk.shell.R.styleable.CircularProgressBar_cpb_rotation_speed,1);
        final int colorsId = a.getResourceId(com.pelvivel.jk.shell.R.styleable.CircularProgressBar_cpb_colors, 0);
        final int minSweepAngle = a.getInteger(com.pelvivel.jk.shell.R.styleable.CircularProgressBar_cpb_min_sweep_angle, 30);
        final int maxSweepAngle = a.getInteger(com.pelvivel.jk.shell.R.styleable.CircularProgressBar_cpb_max_sweep_angle, 360);
        // Recycled only after every attribute has been read, since the TypedArray must not be used
        // afterwards.
        a.recycle();

        int[] colors = null;
        if(colorsId != 0) {
            colors = res.getIntArray(colorsId);
        }

        final CircularSpinnerDrawable.Builder builder = new CircularSpinnerDrawable.Builder(context)
        .sweepSpeed(sweepSpeed)
        .rotationSpeed(rotationSpeed)
        .strokeWidth(strokeWidth)
        .minSweepAngle(minSweepAngle)
        .maxSweepAngle(maxSweepAngle);
       
        // A non-empty colour array wins. Otherwise the single cpb_color is used, falling back to
        // cpb_default_color.
        if (colors != null && colors.length > 0) {
			builder.colors(colors);
		} else {
			builder.color(colorDefault);
		}

        setIndeterminateDrawable(builder.build());
	}
	
	public void stopSpinning(){
	    getCircularDrawable().stopSpinning();
	}
	
	public void setSpinnerConfig(CircularSpinnerDrawable.SpinnerConfig spinnerConfig) {
	    getCircularDrawable().setSpinnerConfig(spinnerConfig);
	}
	
	/**
	 * Throws RuntimeException if the indeterminate drawable has been replaced with another type,
	 * so both public methods fail instead of silently doing nothing.
	 */
	private CircularSpinnerDrawable getCircularDrawable() {
	    final Drawable d = getIndeterminateDrawable();
	    if (d == null || !(d instanceof CircularSpinnerDrawable)) {
	      throw new RuntimeException("The drawable is not a CircularProgressDrawable");
	    }
	    return (CircularSpinnerDrawable) d;
	  }
}
