package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.comm.common_res.helper.TextChainAdHelper;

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
        // the position's ad in the frame, hidden without one (the row ad helper's load)
        TextChainAdHelper loader = new TextChainAdHelper();
        loader.initAd(container, null);
        loader.bindData(activity, POSITION, false);
    }
}
