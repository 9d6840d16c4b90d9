package com.common.webviewservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The web-page module's service (routed by ARouter at /webPage/webpagenew/WebPageService): the
 * user agent of its web view.
 */
public interface WebPageService extends IProvider {
    String getUa(Context context);
}
