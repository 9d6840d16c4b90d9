/*
 * Declares the library's entry points: initAd with an InitParamModel, debug and Baidu flags,
 * loadAd reporting one request through an AdListener, a listener for the exit ad's choice, and a
 * list of classes.
 */
package com.comm.ads.lib;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.comm.ads.core.commbean.listener.IUnitaryListener;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.bean.InitParamModel;
import com.comm.ads.lib.listener.AdListener;

import java.util.List;

/**
 * The ad library, found through ARouter.
 */
public interface AdLibService extends IProvider {
    void initAd(InitParamModel initParamModel);

    void setDebug(boolean isDebug);

    void setBaiduConfig(boolean isBaidu);

    void loadAd(AdRequestParams adRequestParams, AdListener adListener);

    void setOnExitClickListener(IUnitaryListener iUnitaryListener);

    List<Class<?>> getMidasClazzList();
}
