/*
 * Puts a banner ad into a view container supplied by the caller, using an ad service looked up
 * through ARouter, and shows or hides that container as the ad callbacks arrive. getInstance
 * lazily creates one shared loader, and loadAd only forwards to requestAd. requestAd silently does
 * nothing when the container's context is not an Activity or when no service is found. All view
 * changes happen later, inside the listener, which captures the container.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.ads.lib.AdLibService;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;

import org.jetbrains.annotations.Nullable;

public class AdBannerLoader {

    @Nullable
    public static volatile AdBannerLoader instance;

    public AdBannerLoader() {

    }

    /**
     * Double-checked locking: the volatile field makes a fully built loader visible to other
     * threads, and the second null check stops two threads that both saw null from each creating
     * one.
     */
    public static AdBannerLoader getInstance() {
        if (instance == null) {
            synchronized (AdBannerLoader.class) {
                if (instance == null) {
                    instance = new AdBannerLoader();
                }
            }
        }
        return instance;
    }

    public void loadAd(ViewGroup container, String adPosition) {
        requestAd(container, adPosition);
    }


    public void requestAd(ViewGroup container, String adPosition) {
        Activity topActivity = null;
        // Only an Activity context passes this check; a wrapped context that is not itself an
        // Activity fails it, and the request is dropped.
        if (container.getContext() instanceof Activity){
            topActivity = (Activity) container.getContext();
        }

        if (topActivity == null) {
            return;
        }
        AdRequestParams adRequestParams = new AdRequestParams();
        adRequestParams.setActivity(topActivity)
                .setAdPosition(adPosition);

        // The service is resolved on every request, so a null lookup result just skips this one
        // load.
        AdLibService adLibService = (AdLibService) ARouter.getInstance().navigation(AdLibService.class);
        if (adLibService == null) {
            return;
        }
        adLibService.loadAd(adRequestParams, new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel ad) {
                if (ad != null) {
                    View adView = ad.getAdView();
                    if (adView != null){
                        // A view can have only one parent, and addView throws if adView is still
                        // attached elsewhere, so it is detached first.
                        ViewGroup parent = (ViewGroup) adView.getParent();
                        if (parent != null){
                            parent.removeView(adView);
                        }
                        // Clearing the container before adding keeps exactly one ad view in it,
                        // replacing any earlier banner.
                        container.removeAllViews();
                        container.addView(adView);
                        container.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAdExposed(AdCommModel ad) {

            }

            @Override
            public void onAdClicked(AdCommModel ad) {

            }

            @Override
            public void onAdError(AdCommModel ad, int code, String msg) {
                // The container is hidden only when it held something; an already empty container
                // keeps its current visibility.
                if (container != null && container.getChildCount()>0){
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdClose(AdCommModel ad) {
                // Closing hides the container but leaves the ad view inside it until the next
                // success or error.
                if (container != null){
                    container.setVisibility(View.GONE);
                }
            }
        });
    }
}
