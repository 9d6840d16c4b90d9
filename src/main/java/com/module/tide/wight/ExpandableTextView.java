/*
 * Expandable text built as a vertical LinearLayout. The inflated binding supplies the content and
 * the arrow. mExpanded and setExpanded keep the content's line limit and the arrow's label in
 * step, and each arrow tap flips the state.
 */
package com.module.tide.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.quatatec.tide.databinding.LayoutExpandableViewBinding;

/**
 * Text shown collapsed to a few lines, with an arrow below that expands it to the full text and
 * collapses it again.
 */
public class ExpandableTextView extends android.widget.LinearLayout {
    private static final int COLLAPSED_LINES = 3;
    private final LayoutExpandableViewBinding mBinding;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mBinding = LayoutExpandableViewBinding.inflate(LayoutInflater.from(context), this);
        mBinding.tvArrow.setOnClickListener(v -> setExpanded(!mExpanded));
        // Starts collapsed, so the label and the line limit match mExpanded's default of false.
        setExpanded(false);
    }

    public CharSequence getText() {
        return mBinding.tvContent.getText();
    }

    public void setText(CharSequence text) {
        // New text keeps the current expanded or collapsed state.
        mBinding.tvContent.setText(text);
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        // Integer.MAX_VALUE lifts the limit; collapsed shows at most 3 lines.
        mBinding.tvContent.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        mBinding.tvArrow.setText(expanded ? "收起" : "展开");
    }
}
