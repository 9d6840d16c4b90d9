// Stand-in for the JAd SDK's base (an ad service, not served by the registries here): the parts of
// the SDK that are loaded, by class name as the SDK loads its parts, and the delivery of messages to
// them by flag.
package cn.jiguang.ads.base.observer;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.ads.base.log.Logger;

import java.util.concurrent.CopyOnWriteArrayList;

public final class JObserverManager {
    private static final String TAG = "JObserverManager";
    private static final JObserverManager INSTANCE = new JObserverManager();

    public final CopyOnWriteArrayList<String> observerQueue = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<JObserver> observers = new CopyOnWriteArrayList<>();

    public static JObserverManager getInstance() {
        return INSTANCE;
    }

    /** Loads the part of that class once; a part that isn't in this build is left out. */
    public synchronized void observer(String className) {
        if (observerQueue.contains(className)) {
            return;
        }
        try {
            observers.add((JObserver) Class.forName(className).getDeclaredConstructor().newInstance());
            observerQueue.add(className);
        } catch (Throwable e) {
            Logger.w(TAG, "observer " + className + " not loaded: " + e);
        }
    }

    /** Both halves of the SDK share this process: nothing is copied. */
    public void observerAllForRemote() {
    }

    public void handle(Context context, int flag, int what, Bundle data, Object extra) {
        for (JObserver observer : observers) {
            if (observer.getFlag() == flag) {
                observer.handleMessage(context, what, data, extra);
            }
        }
    }

    public void dispatch(Context context, int what, Bundle data, Object extra) {
        for (JObserver observer : observers) {
            observer.dispatchMessage(context, what, data, extra);
        }
    }
}
