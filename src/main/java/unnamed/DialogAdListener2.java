/*
 * Turns one ad request's callbacks into either a home insert-ad dialog or a dismissal of the home
 * ad step. Every callback except onAdExposed clears DialogManager.adRequested. It then either
 * shows the ad view in a new InsertAdDialog attached to the DialogManager, or calls
 * onDialogDismiss on the HomeAdTask so the dialog flow moves on.
 */
package unnamed;

import android.view.View;

import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.listener.AdListener;

public class DialogAdListener2 implements AdListener {

    /**
     * Supplies the activity that hosts the dialog, the DialogManager the dialog is attached to,
     * and onDialogDismiss, which every path that shows nothing calls.
     */
    public final DialogManager.HomeAdTask callback;


    public DialogAdListener2(DialogManager.HomeAdTask callback) {
        this.callback = callback;
    }

    @Override
    public void onAdExposed(AdCommModel bean) {

    }

    @Override
    public void onAdSuccess(AdCommModel bean) {

        if (bean == null) {
            DialogManager.adRequested = false;
            callback.onDialogDismiss();
            return;
        }

        LogUtils.debug("DialogManager", "DialogManager->adSuccess()->adPosition:" + bean.getAdPosition());

        View adView = bean.getAdView();

        DialogManager.adRequested = false;

        // The flag is cleared before this check, so it is reset whether or not a dialog is shown.
        if (adView == null || callback.activity == null || callback.activity.isDestroyed()) {
            callback.onDialogDismiss();
            return;
        }

        // Any home ad dialog still showing is dismissed first, so only one is on screen; a failure
        // here is printed and does not stop the new dialog.
        try {
            if (DialogManager.getHomeAdDialog() != null && DialogManager.getHomeAdDialog().isShowing()) {
                DialogManager.getHomeAdDialog().dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        DialogManager.setHomeAdDialog(new InsertAdDialog(callback.activity, adView, bean, "insert"));


        DialogManager.getHomeAdDialog().show();

        DialogManager.attachDialog(callback.dialogManager, DialogManager.getHomeAdDialog());


    }


    @Override
    public void onAdError(AdCommModel bean, int errorCode, String errorMsg) {


        LogUtils.debug("DialogManager", "DialogManager->adError()->errorCode:" + errorCode + ",errorMsg:" + errorMsg);

        DialogManager.adRequested = false;

        DialogManager.closeHomeAd();

        callback.onDialogDismiss();

    }

    @Override
    public void onAdClose(AdCommModel bean) {
        DialogManager.adRequested = false;

        DialogManager.closeHomeAd();

        callback.onDialogDismiss();
    }

    @Override
    public void onAdClicked(AdCommModel bean) {

        DialogManager.adRequested = false;

        DialogManager.closeHomeAd();

        callback.onDialogDismiss();
    }


}
