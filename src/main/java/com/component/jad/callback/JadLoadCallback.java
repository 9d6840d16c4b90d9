/*
 * Callbacks an ad loader reports through: a click, a loaded container with its result, a failure
 * with message and code, and rendering.
 */
package com.component.jad.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.component.jad.JadResult;

public interface JadLoadCallback {

    /**
     * 广告点击
     */
    void clicked(View view);

    void loadSucceed(FrameLayout jadContainer, JadResult jadResult);

    void failure(String message, String code);

    /**
     * 广告渲染后显示回调
     */
    void renderSucceed();
}
