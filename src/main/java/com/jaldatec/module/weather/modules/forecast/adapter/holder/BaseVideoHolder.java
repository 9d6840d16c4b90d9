/*
 * Base for list rows that either play a video or show an ad in the video slot, where only one row
 * is active at a time. A tap or an auto-advance calls autoPlayTargetPosition, which scrolls the
 * RecyclerView toward the target row and calls changePlayerView on that row's holder.
 * changePlayerView pauses the holder kept in the static sCurVideoPlayHolder and then resumes the
 * new one through the subclass's onResumeAuto. startCoverAnim fades the cover view: it is shown
 * and enabled over idle rows, and hidden and disabled over the active row.
 */
package com.jaldatec.module.weather.modules.forecast.adapter.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import unnamed.DensityUtils;

public abstract class BaseVideoHolder extends RecyclerView.ViewHolder {
    /**
     * Target height of the playing area, screen width times 9/16; a 1080 px wide screen gives 1080
     * * 9 / 16 = 607 in integer math.
     */
    public int mChangeHeight;
    public int mPosition;
    public WeakReference<Activity> mWeakReference;
    public View mCoverView;
    public ObjectAnimator mAlphaAnim;
    /**
     * Shared by all holders; changePlayerView replaces it and the play holder's onDestroyed clears
     * it.
     */
    public static BaseVideoHolder sCurVideoPlayHolder;
    public static boolean sIsClicked = false;
    public static boolean sIsDisable = false;

    public BaseVideoHolder(@NonNull View itemView, Activity activity, View coverView) {
        super(itemView);
        mChangeHeight = DensityUtils.getScreenWidth(activity) * 9 / 16;
        mCoverView = coverView;
        mWeakReference = new WeakReference<>(activity);
        itemView.setTag(this);
    }

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onResumeAuto();

    public abstract void onPauseAuto();

    public abstract void onDestroyed();

    public abstract boolean onBackPressed();

    /**
     * Child indexes are adapter positions minus the first visible position, so both rows must be
     * laid out. Example with mChangeHeight 607: target top 700, bottom 1400 and source top -200
     * give topMax 0, maxY 700 and dstY 700, which is not below 607, so the list scrolls 700 px.
     * With bottom 1200 instead, dstY is 500, so it scrolls 1200 - 607 - 50 = 543.
     */
    public void autoPlayTargetPosition(int mPosition, int targetPosition) {
        try {
            RecyclerView lstView = (RecyclerView) itemView.getParent();
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) lstView.getLayoutManager();
            int firstPosition = layoutManager.findFirstVisibleItemPosition();

            View itemV2 = lstView.getChildAt(targetPosition - firstPosition);
            int top = itemV2.getTop();
            int bottom = itemV2.getBottom();
            int topMax = lstView.getChildAt(mPosition - firstPosition).getTop();//顶部最大值可能为负数
            if (topMax < 0) {//负数，先设置为0此位置
                topMax = 0;
            }
            if (topMax >= mChangeHeight)
                topMax = top;
            int maxY = top - topMax;//滑动最大值
            int dstY = bottom - maxY;//需要滑动的距离
            if (dstY < mChangeHeight)//播放区域小于设定值，自动设定播放高度
                dstY = bottom - mChangeHeight - 50;
            else
                dstY = maxY;
            lstView.smoothScrollBy(0, dstY);
            sIsClicked = true;

            // Only a row whose cover is enabled, meaning it is not already the active row, is
            // switched to playing.
            View itemV3 = lstView.getChildAt(targetPosition - firstPosition);
            if (itemV3 != null && itemV3.getTag() instanceof BaseVideoHolder) {
                BaseVideoHolder vHolder = (BaseVideoHolder) itemV3.getTag();
                if (vHolder.mCoverView != null && vHolder.mCoverView.isEnabled()) {
                    vHolder.changePlayerView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(View itemView) {
        if (itemView == null)
            return;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doItemClick();
            }
        });
    }

    public void doItemClick() {
        int srcPosition = mPosition;
        if (sCurVideoPlayHolder != null) {
            srcPosition = sCurVideoPlayHolder.mPosition;
        }
        autoPlayTargetPosition(srcPosition, mPosition);
    }

    /**
     * Listeners are removed before cancel because cancel ends the animator, which would otherwise
     * run the end listener and hide a cover that this call has just made visible and opaque again.
     */
    public void cancelAlphaAnim() {
        if (mAlphaAnim != null) {
            mCoverView.setAlpha(1f);
            mCoverView.setEnabled(true);
            mAlphaAnim.removeAllListeners();
            mCoverView.setVisibility(View.VISIBLE);
            mAlphaAnim.cancel();
        }
    }

    /**
     * Any running fade is cancelled first, then alpha animates over 300 ms; showing enables the
     * cover at once so taps reach doItemClick, and hiding disables it at once but sets it GONE
     * only when the fade ends.
     */
    public void startCoverAnim(boolean show) {
        cancelAlphaAnim();
        if (show) {
            mCoverView.setEnabled(true);
            mAlphaAnim = ObjectAnimator.ofFloat(mCoverView, "alpha", 0.0f, 1.0f);
        } else {
            mCoverView.setEnabled(false);
            mAlphaAnim = ObjectAnimator.ofFloat(mCoverView, "alpha", 1.0f, 0.0f);
        }
        mAlphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mCoverView != null) {
                    if (!show) {
                        mCoverView.setVisibility(View.GONE);
                    }
                }
            }
        });
        mAlphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mAlphaAnim.setDuration(300);
        mAlphaAnim.start();
    }

    public void changePlayerView() {
        // 如果当前有视频播放，暂停当前
        if (sCurVideoPlayHolder != null) {
            int lastPosition = sCurVideoPlayHolder.mPosition;
            if (sCurVideoPlayHolder != this)//不相等，则是不同一个holder下的，暂停这个holder播放器
                sCurVideoPlayHolder.onPauseAuto();
        }

        sCurVideoPlayHolder = this;
        onResumeAuto();
    }
}
