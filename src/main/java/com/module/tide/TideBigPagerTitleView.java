/*
 * A pager tab title that keeps the library's colour transition while swiping, and shows its text
 * at 20 bold when selected and 18 regular otherwise, with 20 dp of side padding.
 */
package com.module.tide;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import unnamed.DensityUtils;

/**
 * 选中时字体放大并加粗的title
 */
public class TideBigPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * The dp value is converted to pixels for this context, so the gap between titles keeps the
     * same physical width on every screen density.
     */
    public TideBigPagerTitleView(Context context) {
        super(context);
        int padding20 = DensityUtils.dpToPx(context, 20.0F);
        setPadding(padding20, 0, padding20, 0);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(18);
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // setTextSize with a single number is read as scaled pixels, so this size and the 18 on
        // deselect follow the user's font scale.
        setTextSize(20);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
