/*
 * A TextView that picks its typeface once, at construction, from the fontTextType XML attribute,
 * mapping the values 1 to 4 to FontUtil styles.
 */
package com.module.main.weather.modules.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvivel.jk.shell.R;

import unnamed.FontUtil;

public class FontTextView extends AppCompatTextView {
    /**
     * These are the values of the fontTextType attribute; an unset attribute falls back to
     * TYPE_ROBOTO_MEDIUM.
     */
    public static final int TYPE_ROBOTO_MEDIUM = 1 ;
    public static final int TYPE_ROBOTO_REGULAR = 2;
    public static final int TYPE_ROBOTO_FONTEDITOR = 3;
    public static final int TYPE_ROBOTO_LIGHT = 4;

    public FontTextView(Context context) {
        this(context,null);
    }

    public FontTextView(Context context, AttributeSet attrs)
    {
        this(context,attrs,0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        TypedArray a=context.obtainStyledAttributes(attrs,
                R.styleable.FontTextView,defStyle,0);
        int type = a.getInteger(R.styleable.FontTextView_fontTextType, TYPE_ROBOTO_MEDIUM);
        // The attribute is read before recycle, which hands the TypedArray back to the system and
        // must come last.
        a.recycle();
        // A value outside 1 to 4 matches no branch and leaves the typeface untouched.
        if (type == TYPE_ROBOTO_MEDIUM){
            FontUtil.setFont(this, FontUtil.FontStyle.Medium);
        }else if (type == TYPE_ROBOTO_REGULAR){
            FontUtil.setFont(this, FontUtil.FontStyle.Regular);
        } else if (type == TYPE_ROBOTO_FONTEDITOR) {
            FontUtil.setFont(this, FontUtil.FontStyle.Fonteditor);
        } else if (type == TYPE_ROBOTO_LIGHT) {

            FontUtil.setFont(this, FontUtil.FontStyle.Light);

        }
    }
}
