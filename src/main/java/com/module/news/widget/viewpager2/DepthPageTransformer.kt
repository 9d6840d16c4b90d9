/*
 * Shows a depth effect for pages: pages on the left act normally, while the page entering from the
 * right stays in place, fades in and grows from 75% size to full size.
 */
package com.module.news.widget.viewpager2

import android.view.View

class DepthPageTransformer : CustomerViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth: Int = view.getWidth()
        if (position < -1) {
            view.setAlpha(0f)
        } else if (position <= 0) {
            view.setAlpha(1f)
            view.setTranslationX(0f)
            view.setScaleX(1f)
            view.setScaleY(1f)
        } else if (position <= 1) {
            view.setAlpha(1 - position)
            view.setTranslationX(pageWidth * -position)
            // Scale grows linearly with closeness to the centre. For example, position 0.5 gives
            // 0.75 + 0.5 × 0.25 = 0.875, and position 1 gives 0.75.
            val scaleFactor = 0.75f + (1 - Math.abs(position)) * 0.25f
            view.setScaleX(scaleFactor)
            view.setScaleY(scaleFactor)
        } else {
            view.setAlpha(0f)
        }
    }
}
