/*
 * FlowLayout whose children come from a TagAdapter. setAdapter stores the adapter, registers this
 * view as its data-changed listener and builds the children, and every later onChanged rebuilds
 * them.
 */
package com.daldato.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import unnamed.TagAdapter;

public class DynamicFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public TagAdapter adapter;

    public DynamicFlowLayout(Context context) {
        this(context, null);
    }

    public DynamicFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Every rebuild removes all children and asks the adapter for a fresh view per item, so no
     * view is reused. The adapter must already be set, as setAdapter does before its first call.
     */
    private void refreshViews() {
        removeAllViews();
        TagAdapter adapter = this.adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            final Object itemData = adapter.getItem(i);
            View view = adapter.getView(this, i, itemData);
            // Each tag draws with this layout's drawable state, such as pressed.
            view.setDuplicateParentStateEnabled(true);
            addView(view);
        }
    }

    @Override
    public void onChanged() {
        refreshViews();
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        refreshViews();

    }
}
