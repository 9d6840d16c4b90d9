/*
 * Animates views into and out of place by changing their margins alongside view properties, and
 * slides a tips bar in and out with an optional spinning icon. showScale and dismissScale drive
 * scaleY over 500 ms and pass the rounded progress to updateAnimation on each frame.
 * updateAnimation turns that progress into negative top and bottom margins, so the surrounding
 * layout closes or opens the gap. showTips and hideTips share two static animators: translationY
 * blocks a new show while one is running, and tipsRotation holds the single infinite icon rotation
 * that either method cancels.
 */
package com.comm.common_res.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;

public class AnimUtils {

    /**
     * Defaults both the side and the bottom margin to 10 dp converted to pixels.
     */
    public static void showScale(View view) {
        showScale(view, DensityUtils.dp2px(view.getContext(), 10.0F), DensityUtils.dp2px(view.getContext(), 10.0F));
    }

    public static void dismissScale(View view) {
        dismissScale(view, DensityUtils.dp2px(view.getContext(), 10.0F), DensityUtils.dp2px(view.getContext(), 10.0F));
    }

    /**
     * Only acts on a VISIBLE view. The height is captured once before the animation, so later
     * layout changes do not alter the collapse target.
     */
    public static void dismissScale(final View view, final int externalMargin, final int externalBottomMargin) {
        if (view.getVisibility() != View.VISIBLE) return;
        final int height = view.getHeight();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float state = (Float) valueAnimator.getAnimatedValue();
                // At exactly 0 the view is set to GONE, but the margin update still runs for that
                // frame.
                if (state == 0) {
                    view.setVisibility(View.GONE);
                }
                // Rounds to two decimals, e.g. 0.4567 becomes 0.46, so the margins step in
                // hundredths.
                state = Math.round(state * 100) / 100f;
                updateAnimation(view, height, state, externalMargin, externalBottomMargin);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * Layout params other than RecyclerView or RelativeLayout params are left unchanged. Example
     * with height 200, externalBottomMargin 30 and state 0.5: top = 100 - 50 = 50. In a
     * RecyclerView bottom = 50 - 15 = 35, giving margins (m, -50, m, -35); in a RelativeLayout
     * bottom = 50 - 30 = 20. At state 1, top is 0 and the bottom margin becomes +30 in both cases.
     */
    public static void updateAnimation(View view, int height, float state, int externalMargin, int externalBottomMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }

        if (layoutParams instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams l = (RecyclerView.LayoutParams) layoutParams;
            // height / 2 is integer division, so an odd height such as 201 uses 100.
            int top = height / 2 - (int) (height / 2 * state);
            int bottom = top - (int) (externalBottomMargin * state);
            l.setMargins(externalMargin, -top, externalMargin, -bottom);
            view.setLayoutParams(l);
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) layoutParams;
            int top = height / 2 - (int) (height / 2 * state);
            int bottom = top - externalBottomMargin;
            l.setMargins(externalMargin, -top, externalMargin, -bottom);
            view.setLayoutParams(l);
        }
    }

    /**
     * UNSPECIFIED in both directions asks for the view's own desired size and ignores parent
     * limits. The call overwrites the view's measured dimensions.
     */
    public static int getMeasuredHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * Runs only while the view's laid-out height is 0, i.e. collapsed; otherwise it returns at
     * once. The target height comes from an unconstrained measure because getHeight is 0.
     * Visibility is not changed here, so a GONE view stays GONE.
     */
    public static void showScale(final View view, final int externalMargin, final int externalBottomMargin) {
        if (view.getHeight() != 0) return;

        final int finalHeight = getMeasuredHeight(view);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float state = (Float) valueAnimator.getAnimatedValue();
                state = Math.round(state * 100) / 100f;
                updateAnimation(view, finalHeight, state, externalMargin, externalBottomMargin);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * Shared slide-in animator; showTips checks it so it does not start a second slide while one
     * is running.
     */
    public static ObjectAnimator translationY;

    /**
     * At most one rotating icon is kept; a new showTips or any hideTips cancels it.
     */
    private static ObjectAnimator tipsRotation;

    /**
     * 显示提示条动画
     */
    public static boolean showTips(final View view, ImageView imageView) {
        // Returns false without animating for a null view or while the previous slide-in is still
        // running; returns true once the animations are started.
        if (view == null) return false;

        if (translationY != null && translationY.isRunning()) return false;

        view.setVisibility(View.VISIBLE);

        final int height = view.getHeight();
        translationY = ObjectAnimator.ofFloat(view, "translationY", -height, 0f);
        translationY.setDuration(500);
        translationY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (view == null) return;

                // Example: height 120 and fraction 0.25 give mH 0.75 and bottomMargin -90, which
                // reaches 0 at the end. The cast requires the view's params to be
                // RelativeLayout.LayoutParams.
                float fraction = animation.getAnimatedFraction();

                float mH = 1 - fraction;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                params.bottomMargin = (int) -( mH * height);
                view.setLayoutParams(params);
            }
        });
        // Dropping the update listeners at the end stops the finished animator from touching the
        // margins again.
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((ValueAnimator) animation).removeAllUpdateListeners();
            }
        });

        if (tipsRotation != null) {
            tipsRotation.cancel();
            tipsRotation = null;
        }

        if (imageView != null) {
            //旋转图标
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 360).setDuration(1300);
            objectAnimator.setInterpolator(new LinearInterpolator());
            //无限循环
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            // One linear turn every 1300 ms, repeating until the next showTips or hideTips cancels
            // it through tipsRotation.
            objectAnimator.start();
            tipsRotation = objectAnimator;
        }

        translationY.start();

        return true;
    }

    /**
     * Slides the view up by its height over 500 ms while the bottom margin goes from 0 to -height,
     * e.g. -60 at fraction 0.5 for height 120. The view is made VISIBLE and never hidden here; the
     * returned animator lets the caller react when it ends. Returns null for a null view.
     */
    public static ObjectAnimator hideTips(final View view) {
        if (view == null) return null;

        if (tipsRotation != null) {
            tipsRotation.cancel();
            tipsRotation = null;
        }

        final int height = view.getHeight();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -height);
        animator.setDuration(500);
        view.setVisibility(View.VISIBLE);
        animator.start();

        // Needs RelativeLayout.LayoutParams on the view, as in showTips.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float state = valueAnimator.getAnimatedFraction();

                if (view != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    params.bottomMargin = -(int) (state * height);
                    view.setLayoutParams(params);
                }
            }
        });

        return animator;
    }


}
