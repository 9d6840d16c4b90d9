/*
 * Text view used as a header banner. setTips picks the string and styling for the entity's status
 * and records that status. The gps, time_invalidate, location and unnetwork_cache statuses get the
 * orange arrow style, refresh_finish gets the refresh style, and network_cache and refresh_loading
 * get the plain style. show and dismiss toggle visibility through AdViewUtils and setVisibility,
 * then schedule a delayed layout update. The is*Status methods report the last status set.
 */
package com.jaldatec.module.weather.tips;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvivel.jk.weabxzl.R;

import unnamed.AdViewUtils;
import unnamed.DensityUtils;

/**
 * 头部提醒条
 */
public class TipsTextView extends AppCompatTextView {
    /**
     * Last resolved tip text, "" until setTips first sets one.
     */
    public String mTips = "";
    /**
     * volatile so a status written by setTips is visible to readers on other threads; starts as
     * idle.
     */
    public volatile TipsStatus mCurTipsStatus = TipsStatus.idle;

    public TipsTextView(Context context) {
        super(context);
    }

    public TipsTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setTips(TipsEntity entity) {
        // entity.status must not be null, since a switch on a null enum throws
        // NullPointerException. idle has no case, so mTips and the styling keep their previous
        // values.
        switch (entity.status) {
            case gps:
                mTips = getResources().getString(R.string.comm_tips_gps);
                initLocationTips();
                break;
            case time_invalidate:
                mTips = getResources().getString(R.string.comm_tips_time_invalidate);
                initLocationTips();
                break;
            case location:
                mTips = getResources().getString(R.string.comm_tips_location);
                initLocationTips();
                break;
            case network_cache:
                mTips = getResources().getString(R.string.comm_tips_network_cache);
                initTips();
                break;
            case unnetwork_cache:
                mTips = getResources().getString(R.string.comm_tips_unnetwork_cache);
                initLocationTips();
                break;
            case refresh_loading:
                mTips = getResources().getString(R.string.comm_tips_refresh_loading);
                initTips();
                break;
            case refresh_finish:
                mTips = getResources().getString(R.string.comm_tips_refresh);
                initRefreshTips();
                break;
        }
        // Recorded for every status, including idle, after any styling.
        mCurTipsStatus = entity.status;
        setText(mTips);
    }

    /**
     * The recorded status is not reset, so the is*Status methods still report the last tip after
     * dismissal.
     */
    public void dismiss() {
        AdViewUtils.hide(this);
        setVisibility(GONE);
        mergeLayout();
    }

    public void show() {
        AdViewUtils.show(TipsTextView.this);
        setVisibility(VISIBLE);
        mergeLayout();
    }


    public void initTips() {
        // The selected state picks the resource variant. Compound drawables are cleared, so no
        // icon shows in this style.
        Drawable drawable = getResources().getDrawable(isSelected() ? R.mipmap.zx_status_unnetwork_tips : R.mipmap.zx_status_unnetwork_white_tips);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setCompoundDrawables(null, null, null, null);
        setTextColor(getResources().getColor(R.color.white_60));
    }

    private void initLocationTips() {
        // The drawable finally attached is the arrow, placed on the right, with the selected state
        // choosing which arrow image. setCompoundDrawables draws with the drawable's own bounds,
        // so without setBounds the icon would have zero size.
        Drawable drawable = getResources().getDrawable(isSelected() ? R.mipmap.zx_status_unnetwork_tips : R.mipmap.zx_status_unnetwork_white_tips);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable = getResources().getDrawable(isSelected() ? R.mipmap.permission_warning_jiantou : R.mipmap.permission_warning_jiantou_orange);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setCompoundDrawables(null, null, drawable, null);
        setTextColor(getResources().getColor(R.color.color_F88319));
    }

    private void initRefreshTips() {
        // Refresh style: compound drawables are cleared and the white_60 text color is applied.
        Drawable drawable = getResources().getDrawable(isSelected() ? R.mipmap.zx_status_refresh_tips : R.mipmap.zx_status_refresh_white_tips);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setCompoundDrawables(null, null, null, null);
        setTextColor(getResources().getColor(R.color.white_60));
    }

    /**
     * These checks compare only the last status passed to setTips, whether or not the view is
     * visible.
     */
    public boolean isLocationStatus() {
        return mCurTipsStatus == TipsStatus.location;
    }

    public boolean isGPSStatus() {
        return mCurTipsStatus == TipsStatus.gps;
    }

    public boolean isNetStatus() {
        return mCurTipsStatus == TipsStatus.unnetwork_cache;
    }

    public boolean isTimeStatus() {
        return mCurTipsStatus == TipsStatus.time_invalidate;
    }

    /**
     * Posts a task on the view's handler that runs after 200 ms and sets the top margin to 0 dp in
     * both branches. The parent must lay this view out with LinearLayout.LayoutParams, or the cast
     * throws ClassCastException.
     */
    private void mergeLayout() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getVisibility() == VISIBLE) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
                    layoutParams.topMargin = DensityUtils.dp2px(getContext(), 0f);
                    setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
                    layoutParams.topMargin = DensityUtils.dp2px(getContext(), 0f);
                    setLayoutParams(layoutParams);
                }
            }
        }, 200);
    }

}
