package com.comm.widget.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.DialogConfig;

/**
 * Placeholder shown over a list while it has nothing to show: a loading spinner, or a message
 * for no network, a network error or an empty result. Each show call makes the view visible
 * with that state. With the retry flag, a tap on the message runs the config's ok listener for
 * the empty state and its cancel listener for the network states.
 */
public class JkStatusView extends FrameLayout {
    private final ProgressBar mLoading;
    private final TextView mMessage;
    private DialogConfig mConfig;

    public JkStatusView(Context context) {
        this(context, null);
    }

    public JkStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoading = new ProgressBar(context);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mMessage.setVisibility(GONE);
    }

    public void setConfig(DialogConfig config) {
        mConfig = config;
    }

    public void setStatusConfig(DialogConfig config) {
        setConfig(config);
    }

    public void showLoadingView() {
        setVisibility(VISIBLE);
        mLoading.setVisibility(VISIBLE);
        mMessage.setVisibility(GONE);
    }

    public void showNoNetworkView() {
        showMessage("网络未连接，请检查网络设置", true, false);
    }

    public void showNetErrorView(boolean retry) {
        showMessage("网络异常，点击重试", retry, false);
    }

    public void showNetworkErrorView(boolean retry) {
        showNetErrorView(retry);
    }

    public void showEmptyView(boolean retry) {
        showMessage("暂无数据", retry, true);
    }

    private void showMessage(String text, boolean retry, boolean empty) {
        setVisibility(VISIBLE);
        mLoading.setVisibility(GONE);
        mMessage.setVisibility(VISIBLE);
        mMessage.setText(text);
        mMessage.setOnClickListener(retry ? v -> {
            OnClickListener listener = mConfig == null ? null
                    : empty ? mConfig.okClickListener : mConfig.cancelClickListener;
            if (listener != null) {
                showLoadingView();
                listener.onClick(v);
            }
        } : null);
        mMessage.setClickable(retry);
    }
}
