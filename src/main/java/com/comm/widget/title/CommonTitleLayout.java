package com.comm.widget.title;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The common title bar under the widget package's name; see the titles package's layout.
 */
public class CommonTitleLayout extends com.module.main.weather.modules.widget.titles.CommonTitleLayout {

    public CommonTitleLayout(Context context) {
        this(context, null);
    }

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int styleTextColorRes;
    private int styleBackgroundColorRes;

    /** The titles' colour, used by applyStyle. */
    public CommonTitleLayout setTextColorRes(int colorRes) {
        styleTextColorRes = colorRes;
        return this;
    }

    /** The bar's background colour, used by applyStyle. */
    public CommonTitleLayout setBackgroundColorRes(int colorRes) {
        styleBackgroundColorRes = colorRes;
        return this;
    }

    /** Shows the colours set before. */
    public CommonTitleLayout applyStyle() {
        if (styleTextColorRes != 0) {
            setLeftTitleColor(styleTextColorRes);
            setMiddleTitleColor(styleTextColorRes);
        }
        if (styleBackgroundColorRes != 0) {
            setBgColor(styleBackgroundColorRes);
        }
        return this;
    }
}
