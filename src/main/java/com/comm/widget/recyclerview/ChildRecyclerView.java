package com.comm.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Inner list (a news feed) at the bottom of a ParentRecyclerView. The parent hands it the rest of
 * a fling once the parent has reached its end, and scrolls it back with scrollToTop.
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context) {
        this(context, null);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /** Whether the list shows its first row from the top. */
    public boolean isScrollTop() {
        return !canScrollVertically(-1);
    }

    public void scrollToTop() {
        stopScroll();
        scrollToPosition(0);
    }
}
