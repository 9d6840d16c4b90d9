package com.comm.common_sdk.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

import butterknife.ButterKnife;

/**
 * Base of the app's MVP activities. The content is the view getBindingView gives (a ViewBinding's
 * root) or else the layout initView names.
 */
public abstract class BaseBusinessPresenterActivity<P extends IPresenter> extends BaseActivity<P> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
    }

    @Override
    protected void setupContentView(@Nullable Bundle savedInstanceState) {
        View view = getBindingView(savedInstanceState);
        if (view != null) {
            setContentView(view);
            ButterKnife.bind(this);
        } else {
            super.setupContentView(savedInstanceState);
        }
    }

    /**
     * The content view made from a ViewBinding, or null to use initView's layout.
     */
    public View getBindingView(@Nullable Bundle savedInstanceState) {
        return null;
    }

    /**
     * Sets up the status bar; the default leaves the theme's.
     */
    public void setStatusBar() {
    }

    /**
     * Whether the page lays its content out under the status bar; these pages don't.
     */
    public boolean isUseFullScreenMode() {
        return false;
    }
}
