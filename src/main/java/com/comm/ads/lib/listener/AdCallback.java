/*
 * Each of the five defaults forwards this and its arguments to a static $default$ helper in
 * AdCallbackDefaultImpls, so what an unoverridden event does is decided by that helper;
 * onAdConfigError also passes on its error code and message.
 */
package com.comm.ads.lib.listener;

import com.comm.ads.lib.bean.AdCommModel;

import unnamed.AdCallbackDefaultImpls;

/**
 * Further events of an ad request, each ignored unless an implementer overrides it
 * (AdCallbackDefaultImpls).
 */
public interface AdCallback {
    default void onAdClose(AdCommModel adCommModel) {
        AdCallbackDefaultImpls.$default$onAdClose(this, adCommModel);
    }

    default void onAdConfigError(AdCommModel adCommModel, int errorCode, String errorMsg) {
        AdCallbackDefaultImpls.$default$onAdConfigError(this, adCommModel, errorCode, errorMsg);
    }

    default void onAdSkipped(AdCommModel adCommModel) {
        AdCallbackDefaultImpls.$default$onAdSkipped(this, adCommModel);
    }

    default void onAdStatusChanged(AdCommModel adCommModel) {
        AdCallbackDefaultImpls.$default$onAdStatusChanged(this, adCommModel);
    }

    default void onAdVideoComplete(AdCommModel adCommModel) {
        AdCallbackDefaultImpls.$default$onAdVideoComplete(this, adCommModel);
    }
}
