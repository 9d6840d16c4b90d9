/*
 * A RecyclerView whose measured height is limited only by its items, because the height spec from
 * the parent is always replaced.
 */
package com.daldato.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerView extends RecyclerView {

    public BaseRecyclerView(Context context) {
        this(context,null);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //onMeasure方法中，主要改动就是 heightSpec的调整，将heightSpec设置成了AT_MOST模式下很大的2^29-1。
    //这样列表会按内容撑开全部高度。
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Shifting right by two gives 536870911, which fits in the low 30 bits that MeasureSpec
        // reserves for size, so the mode bits stay intact. The parent's own height mode and size
        // are dropped, even when the mode is EXACTLY.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
