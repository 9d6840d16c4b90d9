package com.comm.ads.lib.manager;

import com.comm.ads.lib.bean.AdCommModel;

import unnamed.IAdRequestDelegateDefaultImpls;

/** Makes the requests of an ad position; preloading does nothing unless an implementer says. */
public interface IAdRequestDelegate {
    default void requestPreLoad(AdCommModel adModel) {
        IAdRequestDelegateDefaultImpls.$default$requestPreLoad(this, adModel);
    }
}
