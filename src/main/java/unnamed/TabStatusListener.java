/*
 * Receives the current tab's status as one flag, isTop.
 */
package unnamed;

public interface TabStatusListener {
    void onCurrentTabStatus(boolean isTop);
}
