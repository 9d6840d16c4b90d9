package unnamed;

import android.app.Activity;

import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.common.webviewservice.entity.XMJsBridgeBean;

/**
 * Loads the video ad a web page asks for (its request JSON names the ad position as pid) through
 * the app's ad engine and tells the listener each event under that id.
 */
public class AdLoader {
    private final Activity activity;
    private final String placeId;
    private final AdListener listener;

    public AdLoader(Activity activity, String json, AdListener listener) {
        this.activity = activity;
        XMJsBridgeBean bean = GsonUtils.getInstance().fromJson(json, XMJsBridgeBean.class);
        this.placeId = bean == null ? null : bean.pid;
        this.listener = listener;
    }

    private boolean rewarded;

    /** The reward is earned when the video plays to its end before the ad is closed. */
    public void load(String fastClick) {
        if (activity == null || placeId == null) {
            listener.onFail();
            return;
        }
        rewarded = false;
        AdRequestParams params = new AdRequestParams().setActivity(activity).setAdPosition(placeId);
        AdEngineManager.getInstance().loadAd(params, new com.comm.ads.lib.listener.AdListener() {
            @Override
            public void onAdSuccess(AdCommModel adCommModel) {
                listener.onLoadSuccess(placeId);
            }

            @Override
            public void onAdError(AdCommModel adCommModel, int errorCode, String errorMsg) {
                listener.onFail();
            }

            @Override
            public void onAdExposed(AdCommModel adCommModel) {
                listener.onExpose(placeId);
            }

            @Override
            public void onAdClicked(AdCommModel adCommModel) {
                listener.onClick(placeId);
            }

            @Override
            public void onAdClose(AdCommModel adCommModel) {
                listener.onClose(placeId, rewarded);
            }

            @Override
            public void onAdVideoComplete(AdCommModel adCommModel) {
                rewarded = true;
            }
        });
    }
}
