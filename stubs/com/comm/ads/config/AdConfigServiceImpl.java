// Stand-in for the ad configuration service behind AdConfigService (the maker's ad SDK bundle, not
// served by any registry; its config server can't be reached here). It holds no position config:
// while the app's JAd SDK has a link to an ad service (AdCoreManager), which then answers the ad
// requests, a config request succeeds and every position the user hasn't closed is open (its
// config: open, no timings); without one, a config request fails and every position is closed. It
// records the first install time.
package com.comm.ads.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.ads.config.listener.AdConfigListener;
import com.comm.ads.core.commbean.CommAdBean;
import com.comm.ads.core.commbean.CommYywBean;

import cn.jiguang.ads.core.AdCoreManager;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Headers;

@Route(path = "/adconfig/AdConfigService")
public class AdConfigServiceImpl implements AdConfigService {
    public static final int ERROR_NO_SERVER = -1;
    private static final String PREFS = "ad_config_standin";
    private static final String FIRST_INSTALL_TIME = "first_install_time";
    private static final String SERVER_TIME = "server_time";

    private final Set<String> closedPositions = new HashSet<>();
    private SharedPreferences prefs;

    @Override
    public void init(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void initConfig(String url, Headers headers) {
    }

    @Override
    public void loadLocalConfig(Context context, String fileName) {
    }

    @Override
    public void requestAdConfig(Context context, String params, AdConfigListener configListener) {
        if (configListener != null && !AdCoreManager.linkUrl().isEmpty()) {
            // answered on the main thread once the request is done, as the config server's answer
            new Handler(Looper.getMainLooper()).post(configListener::onSuccess);
        } else if (configListener != null) {
            configListener.onFailed(ERROR_NO_SERVER, "no ad config server");
        }
    }

    @Override
    public void requestYywConfig(String params, AdConfigListener configListener) {
        if (configListener != null) {
            configListener.onFailed(ERROR_NO_SERVER, "no ad config server");
        }
    }

    @Override
    public CommAdBean getAdConfig(String adPosition) {
        CommAdBean config = new CommAdBean();
        config.setAdPosition(adPosition);
        config.setOpen(isOpenForPosition(adPosition));
        return config;
    }

    @Override
    public CommYywBean getYywConfig(String adPosition) {
        return null;
    }

    @Override
    public int isOpenAd(String adPosition) {
        return 0;
    }

    @Override
    public synchronized boolean isOpenForPosition(String adPosition) {
        return !AdCoreManager.linkUrl().isEmpty() && !closedPositions.contains(adPosition);
    }

    @Override
    public boolean isShowYyw(int count, String adPosition, String yywId) {
        return false;
    }

    @Override
    public void addAdSuccessTime(String adPosition) {
    }

    @Override
    public synchronized void addCloseAd(String adPosition) {
        closedPositions.add(adPosition);
    }

    @Override
    public void addZyySuccess(String adPosition, String yywId) {
    }

    @Override
    public synchronized void resetCloseAd() {
        closedPositions.clear();
    }

    @Override
    public void saveFirstInstallTime() {
        if (prefs != null && prefs.getLong(FIRST_INSTALL_TIME, 0) == 0) {
            prefs.edit().putLong(FIRST_INSTALL_TIME, System.currentTimeMillis()).apply();
        }
    }

    @Override
    public void saveServerTime(long serverTime) {
        if (prefs != null) {
            prefs.edit().putLong(SERVER_TIME, serverTime).apply();
        }
    }
}
