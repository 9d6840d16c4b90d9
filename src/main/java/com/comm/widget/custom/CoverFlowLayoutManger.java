package com.comm.widget.custom;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout of the cover-flow banner: a horizontal row whose item nearest the centre is the selected
 * one. When the row comes to rest on another item, the listener hears that the old item's view was
 * deselected, the new one's selected, and the new position.
 */
public class CoverFlowLayoutManger extends LinearLayoutManager {
    private OnItemSelectedListener mListener;
    private int mSelectedPosition = RecyclerView.NO_POSITION;
    private View mSelectedView;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);

        void onItemViewSelected(View itemView, boolean selected);
    }

    public CoverFlowLayoutManger(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public int getSelectedPos() {
        return mSelectedPosition;
    }

    /** Finds the item nearest the centre of the row and reports it when it changed. */
    void updateSelection() {
        float center = getWidth() / 2f;
        View nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - center);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        if (nearest == null) {
            return;
        }
        int position = getPosition(nearest);
        if (position == mSelectedPosition && nearest == mSelectedView) {
            return;
        }
        View old = mSelectedView;
        mSelectedPosition = position;
        mSelectedView = nearest;
        if (mListener != null) {
            if (old != null && old != nearest) {
                mListener.onItemViewSelected(old, false);
            }
            mListener.onItemViewSelected(nearest, true);
            mListener.onItemSelected(position);
        }
    }
}
