/*
 * Loads a banner ad into a container through the ad library that ARouter finds, and can reload
 * that same request on a main-thread timer. requestBannerAd stores the request as lastRequest and
 * runs it once; startLoop then runs lastRequest again every LOOP_MILLIS until stopLoop. On success
 * the ad view goes into the container and is shown. An error clears and hides the container only
 * when hideWhenEmpty is set, while closing the ad always hides it.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.ads.lib.AdLibService;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;

/**
 * A banner ad of a card: loaded into its container (hidden while there is no ad) and, while the
 * loop runs, loaded again every LOOP_MILLIS.
 */
public class AdRequestHelper {
    public static final long LOOP_MILLIS = 30_000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The most recent request, which the loop replays; while it is null, a tick reloads nothing
     * but still reposts itself.
     */
    private Runnable lastRequest;
    private boolean looping;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            if (lastRequest != null) {
                lastRequest.run();
            }
            // The runnable reposts itself only while looping is set, so stopLoop ends the chain by
            // clearing the flag and removing any pending post.
            if (looping) {
                handler.postDelayed(this, LOOP_MILLIS);
            }
        }
    };

    public void requestBannerAd(Activity activity, Fragment fragment, ViewGroup container, String adPosition, boolean hideWhenEmpty) {
        lastRequest = () -> load(activity, fragment, container, adPosition, hideWhenEmpty);
        lastRequest.run();
    }

    private void load(Activity activity, Fragment fragment, ViewGroup container, String adPosition, boolean hideWhenEmpty) {
        AdLibService service = ARouter.getInstance().navigation(AdLibService.class);
        // Returns silently when the service is missing, the activity or container is null, or the
        // fragment is not added; the container keeps whatever it showed before.
        if (activity == null || container == null || service == null || (fragment != null && !fragment.isAdded())) {
            return;
        }
        service.loadAd(new AdRequestParams().setActivity(activity).setAdPosition(adPosition), new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel model) {
                View adView = model == null ? null : model.getAdView();
                if (adView == null) {
                    onAdError(model, -1, "no ad view");
                    return;
                }
                // A view can have only one parent, so the ad view is detached from any earlier
                // parent before addView.
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdError(AdCommModel model, int code, String message) {
                if (hideWhenEmpty) {
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdExposed(AdCommModel model) {
            }

            @Override
            public void onAdClicked(AdCommModel model) {
            }

            @Override
            public void onAdClose(AdCommModel model) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
        });
    }

    public void startLoop() {
        // Stopping first removes any pending tick, so repeated starts never run two chains; the
        // first reload comes one full interval later, not at once.
        stopLoop();
        looping = true;
        handler.postDelayed(loop, LOOP_MILLIS);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loop);
    }
}
