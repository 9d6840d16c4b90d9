package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.comm.ads.lib.bean.AdCommModel;

/**
 * A dialog that shows an interstitial ("insert") or full-screen ("full") ad's view over the page;
 * it closes when tapped outside or with back.
 */
public class InsertAdDialog extends Dialog {
    public InsertAdDialog(Activity activity, View adView, AdCommModel adModel, String style) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        setContentView(adView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if ("full".equals(style)) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
