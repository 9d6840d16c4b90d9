/*
 * Callback contract with two no-argument notifications about a dialog's state.
 */
package unnamed;

public interface DialogStateListener {

    void onDialogNotShowOrDismiss();

    void onShowNew();
}
