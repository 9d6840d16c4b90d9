/*
 * Single-method callback that reports one boolean result of a guide check.
 */
package unnamed;

public interface GuideCheckCallback {
    void onCheckGuide(boolean isShowH5Guide);
}
