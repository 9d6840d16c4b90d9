package com.component.editcity.callbacks;

/**
 * Told when a requested refresh of the recommended areas has finished.
 */
public interface RefreshCallback {
    void refreshComplete();
}
