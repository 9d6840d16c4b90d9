/*
 * Turns a view click into a popup-aware callback. onClick forwards the clicked view together with
 * the popup field, which stays null until something assigns it.
 */
package unnamed;

import android.view.View;

import razerdp.widget.QuickPopup;

public abstract class QuickPopupClickListener implements View.OnClickListener {
    public QuickPopup popup;

    /**
     * @deprecated use {@link #onPopupClick(QuickPopup, View)}
     */
    @Deprecated
    @Override
    public void onClick(View v) {
        onPopupClick(popup, v);
    }


    public abstract void onPopupClick(QuickPopup popup, View view);
}
