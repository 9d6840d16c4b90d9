/*
 * Fronts the app's ad features through two services found with ARouter: AdConfigService for ad and
 * yyw configuration, and AdLibService for SDK start-up and ad loading. Callers reach it through
 * the eagerly built INSTANCE. Each service is looked up on first use and then cached in a field,
 * so later calls reuse the same object. Calls into AdLibService are skipped when the lookup yields
 * null, while configuration calls go straight to the service. init builds the SDK start-up
 * parameters from the application, the channel name and the device id, and hands them to
 * AdLibService.initAd.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.ads.config.AdConfigService;
import com.comm.ads.config.listener.AdConfigListener;
import com.comm.ads.core.commbean.AdExtra;
import com.comm.ads.core.commbean.CommAdBean;
import com.comm.ads.core.commbean.CommYywBean;
import com.comm.ads.core.commbean.ConfigModel;
import com.comm.ads.core.commbean.listener.IUnitaryListener;
import com.comm.ads.lib.AdLibService;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.bean.InitParamModel;
import com.comm.ads.lib.listener.AdListener;
import com.module.main.weather.app.MainApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告功能实现类
 */
public class AdManager {

    public static final String TAG = "AdEngineService";
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    public final static AdManager INSTANCE = new AdManager();
    /**
     * Both service fields stay null until the first getter call stores the ARouter lookup; a value
     * assigned here beforehand is used without a lookup.
     */
    public AdLibService adLibService = null;
    public AdConfigService adConfigService = null;


    /**
     * The lookup runs only while the field is null; if ARouter returns null, the next call tries
     * again.
     */
    private AdConfigService getAdConfigService() {
        if (adConfigService == null) {
            adConfigService = ARouter.getInstance().navigation(AdConfigService.class);
        }
        return adConfigService;
    }

    private AdLibService getAdLibService() {
        if (adLibService == null) {
            adLibService = ARouter.getInstance().navigation(AdLibService.class);
        }
        return adLibService;
    }


    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void resetCloseAd() {
        getAdConfigService().resetCloseAd();
    }

    public boolean isOpenForPosition(String position) {
        return getAdConfigService().isOpenForPosition(position);
    }

    /**
     * An exception thrown during the call is printed and turned into onFailed(4444, ...) on the
     * listener, so a caller waiting on the listener still gets a callback; with a null listener it
     * is only printed.
     */
    public void requestAdConfig(Context context, String tabName, AdConfigListener listener) {
        try {
            getAdConfigService().requestAdConfig(context, tabName, listener);
        } catch (Exception e) {
            e.printStackTrace();

            if (listener != null) {
                listener.onFailed(4444, "rxjava 报错");
            }

        }
    }


    public void requestYywConfig(String channelName, AdConfigListener listener) {
        getAdConfigService().requestYywConfig(channelName, listener);
    }

    public void initConfig() {
        LogUtils.info("comm_config", "初始化广告配置接口地址: " + AdConfigUrls.getConfigUrl());
        // The URL just logged is the one passed, with null as the second argument.
        getAdConfigService().initConfig(AdConfigUrls.getConfigUrl(), null);
    }

    public void loadLocalConfig(Context context) {
        getAdConfigService().loadLocalConfig(context, "ad_config_zg.json");
    }

    /**
     * Any exception from reading the channel, reading the device id or starting the SDK is logged
     * under TAG and swallowed, so app start-up goes on without ads.
     */
    public void init(Application app) {
        try {


            // Passed to the start-up model as an empty list.
            ArrayList exitList = new ArrayList<>();


            String channelName = MainApp.getChannelName();


            InitParamModel initParamModel = new InitParamModel(app.getApplicationContext(),
                    "13",
                    "YOUR_AD_APP_ID_1",
                    "YOUR_AD_APP_ID_2",
                    "YOUR_AD_APP_ID_3",
                    "YOUR_AD_APP_ID_4",
                    "YOUR_AD_APP_ID_5",
                    DeviceIdHelper.getDeviceId(app.getApplicationContext()),
                    "130001",
                    "http://dataprobe.example/v/v/dataprobe2/jktq",

                    "http://realisation.example/realisationaidataprobe",
                    channelName,
                    true,
                    exitList
            );

            // The first getter call caches the service, so the second call here returns the same
            // object without another lookup.
            if (getAdLibService() != null) {
                getAdLibService().initAd(initParamModel);
            }


        } catch (Exception e) {
            Log.d(TAG, "AdEngineService->init()->Exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

    public void setDebug(boolean isDebug) {
        if (getAdLibService() != null) {
            getAdLibService().setDebug(isDebug);
        }
    }

    public void setBaiduConfig(boolean isBaidu) {
        if (getAdLibService() != null) {
            getAdLibService().setBaiduConfig(isBaidu);
        }
    }


    public void loadAd(AdRequestParams adRequestParams, AdListener adListener) {

        if (getAdLibService() != null) {
            getAdLibService().loadAd(adRequestParams, adListener);
        }


    }

    public void saveFirstInstallTime() {
        getAdConfigService().saveFirstInstallTime();
    }

    public CommYywBean getYywConfig(String channelName) {
        return getAdConfigService().getYywConfig(channelName);
    }

    public void setOnExitClickListener(IUnitaryListener iUnitaryListener) {
        if (getAdLibService() != null) {
            getAdLibService().setOnExitClickListener(iUnitaryListener);
        }
    }

    /**
     * Returns milliseconds as the configured value times 1000, so a value of 5 gives 5000; a
     * missing config, a missing extra or a value of 0 falls back to 6000.
     */
    public long getOpenShowMaxTime(String advertisement) {
        CommAdBean adBean = getAdConfigService().getAdConfig(advertisement);

        if (adBean != null) {
            AdExtra adExtra = adBean.getAdExtra();
            if (adExtra != null && adExtra.getOpenShowMaxTime() != 0) {
                return adExtra.getOpenShowMaxTime() * 1000;
            }
        }

        return 6 * 1000L;
    }

    /**
     * Always returns a new ConfigModel; the open, auto-off and delay values are copied only when
     * the config and its extra exist, and otherwise keep whatever ConfigModel's constructor gave
     * them.
     */
    public ConfigModel getConfigModel(String adName) {
        CommAdBean adBean = getAdConfigService().getAdConfig(adName);

        ConfigModel configModel = new ConfigModel();
        if (adBean != null) {
            configModel.setOpen(adBean.isOpen());
            AdExtra adExtra = adBean.getAdExtra();
            if (adExtra != null) {
                configModel.setAutoOffTime(adExtra.getAutoOffTime());
                configModel.setDelayShowTime(adExtra.getDelayShowTime());
            }
        }
        return configModel;

    }

    /**
     * Null when the lib service can't be found, so callers must handle a null list.
     */
    public List<Class<?>> getMidasClassList() {
        if (getAdLibService() != null) {
            return getAdLibService().getMidasClazzList();
        }

        return null;
    }


    public List<Class> getDefaultMidasClassList() {
        return null;
    }
}
