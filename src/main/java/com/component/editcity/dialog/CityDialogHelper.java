/*
 * Builds the AlertDialog and shows it at once, routing its confirm and cancel buttons to the
 * caller's ChooseCallback. The shown dialog is returned so the caller can dismiss it. The callback
 * must not be null, since either button calls it.
 */
package com.component.editcity.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.component.editcity.callbacks.ChooseCallback;
import com.pelvivel.jk.weabxzl.R;

/**
 * Dialogs of the city list.
 */
public class CityDialogHelper {

    /** Asks before the default city is deleted. */
    public static AlertDialog showDeleteDefaultCityConfirmDialog(Context context, ChooseCallback callback) {
        return new AlertDialog.Builder(context)
                .setMessage(R.string.delete_default_city_tips)
                .setPositiveButton(R.string.city_dialog_confirm, (dialog, which) -> callback.clickConfirm())
                .setNegativeButton(R.string.city_dialog_cancel, (dialog, which) -> callback.clickCancel())
                .show();
    }
}
