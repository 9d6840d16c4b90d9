/*
 * Opens a page URL in a LoadingWebView under a title bar, with an error view that offers a reload.
 * startWebActivity packs the title and URL into extras that initParams reads back; initViews finds
 * the views, adds the progress bar and sets the title, and initData loads the page and installs
 * the error callback. Each hook uses what the one before it set, so they must run in that order.
 */
package com.daldato.calendar.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.daldato.calendar.toolkit.mvp.BaseActivity;
import com.daldato.calendar.widget.EmptyErrorView;
import com.daldato.calendar.widget.TitleBar;
import com.pelvivel.jk.weabxzl.R;

/**
 * @description: 包含功能动作的页面
 * @package: com.daldato.calendar.ui.webview
 */
public class SdkWebViewActivity extends BaseActivity {


    public TitleBar        mTitleBar;
    public LoadingWebView  mLoadingWebView;
    public EmptyErrorView  mEmptyErrorView;

    public String title;
    public String url;



    /**
     * The keys "title" and "url" must match the ones read in initParams.
     */
    public static void startWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, SdkWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        mLoadingWebView.loadPage(url);
        mLoadingWebView.setErrorPageCallBack(new LoadingWebView.ErrorPageCallBack() {
            @Override
            public void onError() {
                // The retry listener is set again on every reported error; a tap hides the error
                // view and reloads the current page, which can raise the callback again if the new
                // title still looks like an error.
                mEmptyErrorView.setVisibility(View.VISIBLE);
                mEmptyErrorView.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mEmptyErrorView.setVisibility(View.GONE);
                        mLoadingWebView.reload();
                    }
                });
            }
        });
    }

    @Override
    public void initLayout(@Nullable Bundle saveInstanceState) {
        setContentView(R.layout.jrl_activity_web);
    }

    @Override
    public void initParams() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    @Override
    public void initViews() {
        mTitleBar = findViewById(R.id.title_bar);
        mLoadingWebView = findViewById(R.id.wv_loading);
        mEmptyErrorView = findViewById(R.id.view_empty_error);
        // Must run before initData's loadPage, since the chrome client uses the bar without a null
        // check.
        mLoadingWebView.addProgressBar();
        mTitleBar.setCenterTitle(title);
    }

    @Override
    public void onDestroy() {
        // Guarded because the field is only set in initViews; cache and history are cleared before
        // the base class tears down.
        if (mLoadingWebView != null) {
            mLoadingWebView.clearWebData();
        }
        super.onDestroy();
    }
}
