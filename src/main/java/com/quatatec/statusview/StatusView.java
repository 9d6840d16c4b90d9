package com.quatatec.statusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Switches a page between its content (the view hidden with setCurViewGone) and the loading,
 * empty and error states laid over it. Only one state view shows at a time; isErrorState tells
 * whether the error view is the one showing.
 */
public class StatusView extends FrameLayout {
    private View mLoadingView;
    private final TextView mEmptyView;
    private final TextView mErrorView;
    private View mCurView;

    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadingView = new ProgressBar(context);
        mEmptyView = new TextView(context);
        mEmptyView.setText("暂无数据");
        mErrorView = new TextView(context);
        mErrorView.setText("加载失败，点击重试");
        for (View v : new View[]{mLoadingView, mEmptyView, mErrorView}) {
            addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            v.setVisibility(GONE);
        }
    }

    /** Replaces the loading state's view with the given layout. */
    public void setLoadingView(int layoutId) {
        int index = indexOfChild(mLoadingView);
        removeView(mLoadingView);
        boolean showing = mCurView == mLoadingView;
        mLoadingView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(mLoadingView, index);
        mLoadingView.setVisibility(GONE);
        if (showing) {
            showLoadingView();
        }
    }

    /** Sets what a tap on the empty and on the error view does. */
    public void config(StatusViewBuilder builder) {
        mEmptyView.setOnClickListener(builder.emptyRetryClickListener);
        mErrorView.setOnClickListener(builder.errorRetryClickListener);
    }

    public void showLoadingView() {
        show(mLoadingView);
    }

    public void showEmptyView() {
        show(mEmptyView);
    }

    public void showErrorView() {
        show(mErrorView);
    }

    public boolean isErrorState() {
        return mCurView == mErrorView && getVisibility() == VISIBLE;
    }

    /** Hides the state shown, so the content under this view shows again. */
    public void setCurViewGone() {
        if (mCurView != null) {
            mCurView.setVisibility(GONE);
            mCurView = null;
        }
        setVisibility(GONE);
    }

    private void show(View view) {
        if (mCurView != null && mCurView != view) {
            mCurView.setVisibility(GONE);
        }
        mCurView = view;
        view.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }
}
