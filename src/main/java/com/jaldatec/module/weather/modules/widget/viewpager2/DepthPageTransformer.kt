package com.jaldatec.module.weather.modules.widget.viewpager2

import android.view.View

/**
 * 深度切换
 */
class DepthPageTransformer : CustomerViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth: Int = view.width

        when {
            position < -1f -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            }

            // Reset every property, because a page coming back from the right still carries the
            // fade, offset and scale set in the next branch.
            position <= 0f -> { // [-1,0]
                // Use the default slide transition when moving to the left page
                view.alpha = 1f
                view.translationX = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            }

            // Example at position 0.5: alpha 0.5, translationX is minus half the width, scale 0.75
            // + 0.25 × 0.5 = 0.875.
            position <= 1f -> { // (0,1]
                // Fade the page out.
                view.alpha = 1f - position

                // Counteract the default slide transition
                view.translationX = pageWidth * -position

                // Scale the page down (between MIN_SCALE and 1)
                val scaleFactor = (MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position)))
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
            }

            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }
}

const val MIN_SCALE = 0.75f
