package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj:xpopup, not served by Maven Central), with the
 * member names the calling code uses: the popup inflates getImplLayoutId() over a dimmed layer
 * that show() lays on the activity's content; m() dismisses it and y() tells whether it shows.
 */
public abstract class BasePopupView extends FrameLayout {

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#80000000"));
    }

    public abstract int getImplLayoutId();

    /** Where the content sits on the dimmed layer. */
    protected abstract int getContentGravity();

    /** Runs once the content is inflated. */
    protected abstract void onPopupCreated();

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            ((LayoutParams) getChildAt(0).getLayoutParams()).gravity = getContentGravity();
            onPopupCreated();
        }
        Activity activity = findActivity(getContext());
        if (activity != null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    /** Dismisses the popup. */
    public void m() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Whether the popup shows. */
    public boolean y() {
        return getParent() != null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
