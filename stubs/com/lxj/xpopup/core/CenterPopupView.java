package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * Stand-in for XPopup's CenterPopupView (com.lxj:xpopup, not served by Maven Central): the content
 * sits in the middle; z() is its creation hook.
 */
public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void onPopupCreated() {
        z();
    }

    public void z() {
    }
}
