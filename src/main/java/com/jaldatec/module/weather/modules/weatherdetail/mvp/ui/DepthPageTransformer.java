package com.jaldatec.module.weather.modules.weatherdetail.mvp.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages left of centre stay opaque. A page right of centre fades with distance, e.g. position 0.25
 * gives alpha 0.75. Beyond one page it is hidden.
 */
public class DepthPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0f);
        } else  if (position <=0f) { // [-1,0] 左移页面
            // Use the default slide transition when moving to the left page
            page.setAlpha(1f);
        } else if(position <= 1f){ // (0,1] 右移页面
            // Fade the page out.
            page.setAlpha(1 - position);
        }else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0f);
        }
    }
}
