package com.comm.xn.libary.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the alarm pages' digits; no font file ships, so it keeps the default typeface
 * in bold for the large figures.
 */
public class XNFontTextView extends AppCompatTextView {

    public XNFontTextView(Context context) {
        this(context, null);
    }

    public XNFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
