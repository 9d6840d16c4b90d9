/*
 * Turns the callbacks of one full-screen ad request into updates on DialogManager's static state
 * and on the HomeAdTask that made the request. Every callback except exposure clears
 * DialogManager.adRequested, so a new request can start. Close and error both close the insert ad
 * dialog and then report onAdFinished. A successful load shows the ad view in a fresh
 * InsertAdDialog that is attached to the task's DialogManager. If the model, the view or a live
 * activity is missing, it reports onAdFailed instead.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.listener.AdListener;

public class DialogAdListener implements AdListener {
    public final DialogManager.HomeAdTask dialogHolder;

    public DialogAdListener(DialogManager.HomeAdTask dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onAdClicked(AdCommModel adCommModel) {
        // A click only clears the request flag, and the dialog stays open until onAdClose arrives.
        DialogManager.adRequested = false;
    }

    @Override
    public void onAdClose(AdCommModel adCommModel) {
        DialogManager.adRequested = false;
        // The dialog is closed before the task is told the ad flow has ended, the same order used
        // by onAdError.
        DialogManager.closeInsertAd();
        dialogHolder.onAdFinished();
    }

    @Override
    public void onAdError(AdCommModel error, int errorCode, String errorMessage) {
        LogUtils.logInfo("DialogManager", "DialogManager->interactionFull adError()->errorCode:" + errorCode + ",errorMsg:" + errorMessage);
        DialogManager.adRequested = false;
        DialogManager.closeInsertAd();
        dialogHolder.onAdFinished();
    }

    @Override
    public void onAdSuccess(AdCommModel adCommModel) {
        if (adCommModel == null) {
            DialogManager.adRequested = false;
            dialogHolder.onAdFailed();
            return;
        }
        LogUtils.logInfo("DialogManager", "DialogManager->adSuccess()->adPosition:" + adCommModel.getAdPosition());
        View adView = adCommModel.getAdView();
        // The flag is cleared before the view and activity checks, so it is also reset when the
        // method falls through to onAdFailed.
        DialogManager.adRequested = false;
        if (adView != null) {
            Activity activity = dialogHolder.activity;
            // A null or destroyed activity cannot host the dialog, so this case drops to
            // onAdFailed below.
            if (activity != null && !activity.isDestroyed()) {
                try {
                    // A dialog that is still showing is dismissed first, so only one insert ad
                    // dialog is on screen at a time. A failure while dismissing is printed and
                    // ignored, so the new dialog is still shown.
                    if (DialogManager.getInsertAdDialog() != null && DialogManager.getInsertAdDialog().isShowing()) {
                        DialogManager.getInsertAdDialog().dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DialogManager.setInsertAdDialog(new InsertAdDialog(dialogHolder.activity, adView, adCommModel, "full"));
                DialogManager.getInsertAdDialog().show();
                DialogManager.attachDialog(dialogHolder.dialogManager, DialogManager.getInsertAdDialog());
                return;
            }
        }
        // Reached when the ad view is null or the activity is null or destroyed.
        dialogHolder.onAdFailed();
    }

    @Override
    public void onAdExposed(AdCommModel adCommModel) {

    }

}
