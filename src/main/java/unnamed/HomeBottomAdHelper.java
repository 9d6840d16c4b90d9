package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;

/**
 * The home page's bottom floating ad (position jike_apply_bottom_insert) in its frame at the
 * bottom of the page; hidden when there is no ad or it is closed.
 */
public class HomeBottomAdHelper {
    public static final String POSITION = "jike_apply_bottom_insert";
    private final Activity activity;
    private final FrameLayout container;

    public HomeBottomAdHelper(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void show() {
        if (activity == null || container == null) {
            return;
        }
        AdRequestParams params = new AdRequestParams().setActivity(activity).setAdPosition(POSITION);
        AdEngineManager.getInstance().loadAd(params, new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel adCommModel) {
                View adView = adCommModel == null ? null : adCommModel.getAdView();
                if (adView == null) {
                    return;
                }
                container.removeAllViews();
                container.addView(adView);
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
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
