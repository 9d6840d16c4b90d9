package com.comm.widget.marqueeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.comm.widget.marquee.MarqueeTextView;

/**
 * A title line that marquees when it is too long for the view. startWithText fades the new title
 * in as part of the caller's animator set; showText sets it, faded in or at once.
 */
public class MarqueeView extends FrameLayout {
    private final MarqueeTextView mTextView;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextView = new MarqueeTextView(context);
        mTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    /** isPosition marks the located city's title (selected state). */
    public void startWithText(String text, boolean isPosition, AnimatorSet animatorSet) {
        mTextView.setText(text);
        mTextView.setSelected(isPosition);
        animatorSet.play(ObjectAnimator.ofFloat(mTextView, "alpha", 0f, 1f));
        animatorSet.start();
    }

    public void showText(String text, boolean animate) {
        mTextView.setText(text);
        if (animate) {
            ObjectAnimator.ofFloat(mTextView, "alpha", 0f, 1f).start();
        }
    }

    public void setTitleColor(int colorRes, boolean bold) {
        mTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        mTextView.getPaint().setFakeBoldText(bold);
    }

    /** Selected titles show white, others dark. */
    public void setSelectColor(boolean select) {
        mTextView.setTextColor(select ? 0xFFFFFFFF : 0xCC000000);
    }

    public void setContentGravity(int gravity) {
        mTextView.setGravity(gravity);
    }
}
