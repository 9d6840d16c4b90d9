/*
 * Passes the pages' ad calls straight on to the AdManager singleton: loading an ad, setting the
 * exit-click listener, reading an ad name's ConfigModel, checking whether a position is open, and
 * requesting a tab's ad config. It keeps no state of its own, so every result and callback comes
 * from AdManager.
 */
package unnamed;

import android.content.Context;

import com.comm.ads.config.listener.AdConfigListener;
import com.comm.ads.core.commbean.ConfigModel;
import com.comm.ads.core.commbean.listener.IUnitaryListener;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;

/**
 * The pages' entry to the ads: each call goes to the ad library and ad configuration of
 * {@link AdManager}.
 */
public class AdEngineManager {
    /**
     * Built eagerly at class load; the class has no fields, so sharing the one instance carries no
     * state.
     */
    private static final AdEngineManager INSTANCE = new AdEngineManager();

    public static AdEngineManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(AdRequestParams adRequestParams, AdListener adListener) {
        AdManager.getInstance().loadAd(adRequestParams, adListener);
    }

    /**
     * Makes the same call as loadAd, so the two methods behave identically.
     */
    public void loadAd3(AdRequestParams adRequestParams, AdListener adListener) {
        AdManager.getInstance().loadAd(adRequestParams, adListener);
    }

    public void setOnExitClickListener(IUnitaryListener iUnitaryListener) {
        AdManager.getInstance().setOnExitClickListener(iUnitaryListener);
    }

    public ConfigModel getConfigModel(String adName) {
        return AdManager.getInstance().getConfigModel(adName);
    }

    public boolean isAdOpen(String position) {
        return AdManager.getInstance().isOpenForPosition(position);
    }

    public void requestConfig(Context context, String tabName, AdConfigListener listener) {
        AdManager.getInstance().requestAdConfig(context, tabName, listener);
    }
}
