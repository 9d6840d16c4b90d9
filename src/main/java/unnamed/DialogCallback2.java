package unnamed;

/**
 * Lifecycle of a dialog shown in turn: shown, started, ended, dismissed, and whether it takes
 * the back key.
 */
public interface DialogCallback2 {
    void onStart();

    void onEnd();

    boolean onBackPressed();

    void onDismiss();

    void onShow();
}
