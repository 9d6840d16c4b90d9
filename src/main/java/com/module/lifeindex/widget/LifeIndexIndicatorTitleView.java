/*
 * A pager tab title that switches between 16sp regular when deselected and 18sp bold when
 * selected. It adds 20dp of horizontal padding only when the list of titles has more than five
 * entries. For example, six titles get the padding, while five or fewer keep the view's existing
 * padding.
 */
package com.module.lifeindex.widget;

import android.content.Context;
import android.graphics.Typeface;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import unnamed.DensityUtils;

public class LifeIndexIndicatorTitleView extends ColorTransitionPagerTitleView {


    public LifeIndexIndicatorTitleView(Context context, List<String> data) {
        super(context);
        // A null list also keeps the existing padding, because the null check runs before size().
        if (data != null && data.size() > 5){
            //超过五个标签 调整padding为20
            int dp20In2px = DensityUtils.dp2px(context, 20);
            setPadding(dp20In2px,0,dp20In2px,0);
        }
    }



    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(16f);
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(18f);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

}
