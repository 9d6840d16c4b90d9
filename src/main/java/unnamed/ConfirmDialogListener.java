/*
 * Callback contract whose implementers react to a dialog's confirm and cancel.
 */
package unnamed;

public interface ConfirmDialogListener {
    void clickOk();

    void clickCancel();
}
