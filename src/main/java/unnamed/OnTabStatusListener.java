/*
 * Receives the current tab's status, true when it is at the top.
 */
package unnamed;

public interface OnTabStatusListener {
    void onCurrentTabStatus(boolean isTop);
}
