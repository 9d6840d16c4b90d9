package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.comm.common_res.helper.TextChainAdHelper;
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
        // the position's ad in the banner frame, hidden without one or on its close (the row ad helper's load)
        TextChainAdHelper loader = new TextChainAdHelper();
        loader.initAd(container, null);
        loader.bindData(activity, position, false);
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
