package com.component.editcity.callbacks;

/**
 * The two buttons of a confirm dialog.
 */
public interface ChooseCallback {
    void clickConfirm();

    void clickCancel();
}
