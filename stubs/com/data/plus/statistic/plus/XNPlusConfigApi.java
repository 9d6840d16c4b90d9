// Stand-in for the maker's "XN Plus" statistics SDK (an analytics service, not served by any registry):
// keeps its settings; its start succeeds without reaching any server.
package com.data.plus.statistic.plus;

import android.app.Application;

import com.data.plus.statistic.observer.XNInitCallBack;

public final class XNPlusConfigApi {
    private static final XNPlusConfigApi INSTANCE = new XNPlusConfigApi();
    private XNInitCallBack callBack;
    private XNPlusUploadMode uploadMode = XNPlusUploadMode.MODE_RELEASE;
    private String appId;
    private String marketName;
    private String productName;
    private boolean preInited;

    public static XNPlusConfigApi getInstance() {
        return INSTANCE;
    }

    public XNPlusConfigApi setXNInitCallBack(XNInitCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public XNPlusConfigApi setUploadUrlMode(XNPlusUploadMode mode) {
        this.uploadMode = mode;
        return this;
    }

    public XNPlusConfigApi setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public XNPlusConfigApi setMarketName(String marketName) {
        this.marketName = marketName;
        return this;
    }

    public XNPlusConfigApi setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public void preInit(Application application) {
        preInited = true;
    }

    public void init(Application application) {
        ProjectXNPlusAPI.getInstance().start();
        if (callBack != null) {
            callBack.onSuccess();
        }
    }
}
