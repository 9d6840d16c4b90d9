/*
 * Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (com.scwang.smartrefresh.layout.header),
 * which no registry here serves (the 2.x AARs on the registry need the old support library).
 * The classic header: a line of text above the refreshing content, with a dot beside it while
 * it refreshes.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    protected final TextView mTitleText;
    private final GradientDrawable mDot = new GradientDrawable();
    private final View mDotView;
    private boolean mNeedSuccessLogo = true;
    private int mSuccessDrawable;
    private int mFailDrawable;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mDot.setShape(GradientDrawable.OVAL);
        mDot.setColor(0xFF3C8CFF);
        mDotView = new View(context);
        mDotView.setBackground(mDot);
        mDotView.setVisibility(GONE);
        int dot = pad / 2;
        LayoutParams dotParams = new LayoutParams(dot, dot);
        dotParams.rightMargin = dot;
        addView(mDotView, dotParams);
        mTitleText = new TextView(context);
        mTitleText.setText("下拉可以刷新");
        addView(mTitleText);
    }

    @Override
    public View getView() {
        return this;
    }

    /** Whether a finished refresh shows the success mark before the header closes. */
    public ClassicsHeader setIsNeedSuccessLogo(boolean need) {
        mNeedSuccessLogo = need;
        return this;
    }

    /** Colour (a resource) of the dot shown while refreshing. */
    public ClassicsHeader setDotColor(int colorRes) {
        mDot.setColor(getContext().getResources().getColor(colorRes, getContext().getTheme()));
        return this;
    }

    /** Colour of the header's text (a colour value). */
    public ClassicsHeader j(int color) {
        mTitleText.setTextColor(color);
        return this;
    }

    /** Image left of the text when a refresh succeeds. */
    public ClassicsHeader setSuccessLeftDra(int drawableRes) {
        mSuccessDrawable = drawableRes;
        return this;
    }

    /** Image left of the text when a refresh fails. */
    public ClassicsHeader setFailLeftDra(int drawableRes) {
        mFailDrawable = drawableRes;
        return this;
    }

    public void onRefreshing() {
        mDotView.setVisibility(VISIBLE);
        mTitleText.setText("正在刷新...");
        mTitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /** Shows the finished state: the result's image, if any, left of its text. */
    public void onFinish(boolean success) {
        mDotView.setVisibility(GONE);
        mTitleText.setText(success ? "刷新完成" : "刷新失败");
        int image = success ? (mNeedSuccessLogo ? mSuccessDrawable : 0) : mFailDrawable;
        mTitleText.setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0);
    }
}
