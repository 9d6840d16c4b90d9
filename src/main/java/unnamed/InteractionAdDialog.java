package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.comm.ads.lib.bean.AdCommModel;

/**
 * The interstitial ad's dialog: shows the loaded ad's view over the activity; the ad closes it.
 */
public class InteractionAdDialog extends Dialog {

    public InteractionAdDialog(Activity activity, View adView) {
        this(activity, adView, null);
    }

    public InteractionAdDialog(Activity activity, View adView, AdCommModel<?> model) {
        super(activity);
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        setContentView(adView);
    }
}
