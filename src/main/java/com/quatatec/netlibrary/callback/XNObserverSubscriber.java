package com.quatatec.netlibrary.callback;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The network library's observer: errors go to the app's RxErrorHandler, subclasses take onNext.
 */
public abstract class XNObserverSubscriber<T> extends ErrorHandleSubscriber<T> {

    public XNObserverSubscriber(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }
}
