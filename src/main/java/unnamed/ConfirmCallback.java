/*
 * A single-method callback that is invoked when a confirmation happens.
 */
package unnamed;

public interface ConfirmCallback {
    void onConfirm();
}
