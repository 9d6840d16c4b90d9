package com.jaldatec.module.weather.comm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small tip of the home page (air quality, typhoon, warning): an icon and a line of text in a
 * row. updateProgress fades it out as the page's header collapses (progress 0 to 1).
 */
public class CommTipsView extends LinearLayout {
    private final ImageView mIconView;
    private final TextView mTextView;

    public CommTipsView(Context context) {
        this(context, null);
    }

    public CommTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mIconView = new ImageView(context);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        addView(mIconView, new LayoutParams(size, size));
        mTextView = new TextView(context);
        mTextView.setSingleLine(true);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public ImageView getIconView() {
        return mIconView;
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setIcon(int drawableRes) {
        mIconView.setImageResource(drawableRes);
    }

    public void setDesc(String desc) {
        mTextView.setText(desc);
    }

    /** The warning row's look: text only, at the row's full width. */
    public void setWarningStyle() {
        mIconView.setVisibility(GONE);
        mTextView.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void updateProgress(float progress) {
        float alpha = 1f - Math.max(0f, Math.min(1f, progress));
        setAlpha(alpha);
        setVisibility(alpha == 0f ? INVISIBLE : VISIBLE);
    }
}
