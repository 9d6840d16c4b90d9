package com.jaldatec.module.weather.main.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;

/**
 * Even gaps between the cells of the life-index grid: half a gap on each side of every cell.
 */
public class LifeSpaceDecoration extends RecyclerView.ItemDecoration {
    private static final float GAP_DP = 8f;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int half = DensityUtils.dpToPx(view.getContext(), GAP_DP) / 2;
        outRect.set(half, half, half, half);
    }
}
