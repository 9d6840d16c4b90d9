/*
 * A pager tab title that switches to 20sp bold when its page is selected and back to 18sp regular
 * when deselected, with 20dp of padding on the left and right.
 */
package com.module.lifeindex.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import unnamed.DensityUtils;

public class LifeDetailIndicatorTitleView extends ColorTransitionPagerTitleView {


    public LifeDetailIndicatorTitleView(Context context) {
        super(context);
        // dp2px turns 20dp into pixels for the current screen density; only the horizontal sides
        // get this padding.
        int dp20In2px = DensityUtils.dp2px(context, 20);
        setPadding(dp20In2px,0,dp20In2px,0);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(18f);
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(20f);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

}
