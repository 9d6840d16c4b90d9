package com.component.editcity.ad;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.ads.lib.AdLibService;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;

/**
 * Hands the city screens' ad requests to the app's ad service (routed by ARouter).
 */
public class CityAdEngineService {
    private static final CityAdEngineService INSTANCE = new CityAdEngineService();

    public static CityAdEngineService getInstance() {
        return INSTANCE;
    }

    /** Without a registered ad service, nothing is requested and the listener is not called. */
    public void loadAd(AdRequestParams params, AdListener listener) {
        AdLibService service = ARouter.getInstance().navigation(AdLibService.class);
        if (service != null) {
            service.loadAd(params, listener);
        }
    }
}
