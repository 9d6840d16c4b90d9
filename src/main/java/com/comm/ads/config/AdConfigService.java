/*
 * Declares a contract with no behavior of its own: initConfig takes an endpoint URL and OkHttp
 * headers, the two request methods take a parameter string and report through AdConfigListener,
 * the getters answer per position key, and the add, reset and save methods record shows, closes,
 * install time and server time.
 */
package com.comm.ads.config;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.comm.ads.config.listener.AdConfigListener;
import com.comm.ads.core.commbean.CommAdBean;
import com.comm.ads.core.commbean.CommYywBean;

import okhttp3.Headers;

/**
 * The ad configuration per ad position, found through ARouter.
 */
public interface AdConfigService extends IProvider {
    void initConfig(String url, Headers headers);

    void loadLocalConfig(Context context, String fileName);

    void requestAdConfig(Context context, String params, AdConfigListener configListener);

    void requestYywConfig(String params, AdConfigListener configListener);

    CommAdBean getAdConfig(String adPosition);

    CommYywBean getYywConfig(String adPosition);

    int isOpenAd(String adPosition);

    boolean isOpenForPosition(String adPosition);

    boolean isShowYyw(int count, String adPosition, String yywId);

    void addAdSuccessTime(String adPosition);

    void addCloseAd(String adPosition);

    void addZyySuccess(String adPosition, String yywId);

    void resetCloseAd();

    void saveFirstInstallTime();

    void saveServerTime(long serverTime);
}
