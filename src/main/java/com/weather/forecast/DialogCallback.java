package com.weather.forecast;

import android.app.Dialog;

/**
 * Shows the upgrade dialog when the home page's dialog queue reaches it, and hands the dialog
 * back (null when none shows).
 */
public interface DialogCallback {
    Dialog onDialogShow();
}
