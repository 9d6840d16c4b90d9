package com.comm.xn.libary.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/**
 * The alarm page's clock: a TextClock showing the current time, drawn like XNFontTextView.
 */
public class XNFontTextClockView extends TextClock {

    public XNFontTextClockView(Context context) {
        this(context, null);
    }

    public XNFontTextClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
