package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.ads.lib.AdLibService;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;

/**
 * Loads an ad of a news list through the ad library found with ARouter; without one the listener
 * hears an error.
 */
public class AdRequestManager {
    public static final AdRequestManager INSTANCE = new AdRequestManager();

    public static AdRequestManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(AdRequestParams params, AdListener listener) {
        AdLibService service = ARouter.getInstance().navigation(AdLibService.class);
        if (service != null) {
            service.loadAd(params, listener);
        } else if (listener != null) {
            listener.onAdError(null, -1, "no ad library");
        }
    }
}
