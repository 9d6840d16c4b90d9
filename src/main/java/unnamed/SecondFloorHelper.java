/*
 * Loads a position's ad into the home page's second-floor container and reports the outcome to a
 * VoiceView. One shared instance keeps a set of the positions whose ad loaded, which isShown
 * checks. Load errors pass 0 to onFloorComplete and ad closes pass 1; clicks go to
 * FloorCloseDelay.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;

import java.util.HashSet;
import java.util.Set;

/**
 * The home page's second floor: the ad of a position, loaded into the floor when the user pulls
 * past the refresh header. The floor is closed (VoiceView.onFloorComplete) when the ad fails or
 * is closed.
 */
public final class SecondFloorHelper {
    private static final SecondFloorHelper INSTANCE = new SecondFloorHelper();
    /** Ad positions whose ad was shown in the floor. */
    private final Set<String> shown = new HashSet<>();

    private SecondFloorHelper() {
    }

    public static SecondFloorHelper getInstance() {
        return INSTANCE;
    }

    public boolean isShown(String position) {
        return shown.contains(position);
    }

    public void show(Activity activity, FrameLayout floor, String position, VoiceView listener) {
        AdRequestParams params = new AdRequestParams().setActivity(activity).setAdContainer(floor).setAdPosition(position);
        AdEngineManager.getInstance().loadAd(params, new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel model) {
                View view = model.getAdView();
                if (view != null && floor != null) {
                    // An ad view that still has a parent must be detached first, because addView
                    // refuses a view that is already in another parent.
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    // Clears any earlier ad so the floor holds only this one.
                    floor.removeAllViews();
                    floor.addView(view);
                    floor.setVisibility(View.VISIBLE);
                }
                // Recorded even when the view or the floor is null, so isShown means the load
                // succeeded, not that a view was added.
                shown.add(position);
            }

            @Override
            public void onAdError(AdCommModel model, int errorCode, String errorMsg) {
                // 0 marks a failed load; onAdClose passes 1.
                listener.onFloorComplete(0);
            }

            @Override
            public void onAdExposed(AdCommModel model) {
            }

            @Override
            public void onAdClicked(AdCommModel model) {
                FloorCloseDelay.onAdClicked();
            }

            @Override
            public void onAdClose(AdCommModel model) {
                listener.onFloorComplete(1);
            }
        });
    }
}
