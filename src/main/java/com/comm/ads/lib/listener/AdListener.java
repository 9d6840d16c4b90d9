/*
 * Five callbacks must be implemented; the two with empty defaults may be left out. Each receives
 * the request's AdCommModel.
 */
package com.comm.ads.lib.listener;

import com.comm.ads.lib.bean.AdCommModel;

/**
 * Callbacks of one ad request.
 */
public interface AdListener {
    void onAdSuccess(AdCommModel adCommModel);

    void onAdError(AdCommModel adCommModel, int errorCode, String errorMsg);

    void onAdExposed(AdCommModel adCommModel);

    void onAdClicked(AdCommModel adCommModel);

    void onAdClose(AdCommModel adCommModel);

    default void onAdVideoComplete(AdCommModel adCommModel) {
    }

    default void onAdSkipped(AdCommModel adCommModel) {
    }
}
