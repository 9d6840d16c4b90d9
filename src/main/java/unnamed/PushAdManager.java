package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.jaldatec.module.weather.modules.widget.PushAdFrameLayout;

/**
 * The home page's floating top ad (the push banner): the ad of the position is shown in the
 * banner frame, which an upward swipe or the ad's close hides.
 */
public class PushAdManager {
    private PushAdFrameLayout container;

    public PushAdManager(Activity activity, PushAdFrameLayout container) {
        this.container = container;
        if (container != null) {
            container.setCallbackTouch(onSwipe -> hide());
        }
    }

    public void loadAd(Activity activity, String position) {
        if (activity == null || container == null) {
            return;
        }
        AdRequestParams params = new AdRequestParams().setActivity(activity).setAdPosition(position);
        AdEngineManager.getInstance().loadAd(params, new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel adCommModel) {
                View adView = adCommModel == null ? null : adCommModel.getAdView();
                if (container == null || adView == null) {
                    return;
                }
                container.removeAllViews();
                container.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdError(AdCommModel adCommModel, int errorCode, String errorMsg) {
                hide();
            }

            @Override
            public void onAdExposed(AdCommModel adCommModel) {
            }

            @Override
            public void onAdClicked(AdCommModel adCommModel) {
            }

            @Override
            public void onAdClose(AdCommModel adCommModel) {
                hide();
            }
        });
    }

    private void hide() {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    public void release() {
        hide();
        if (container != null) {
            container.setCallbackTouch(null);
        }
        container = null;
    }
}
