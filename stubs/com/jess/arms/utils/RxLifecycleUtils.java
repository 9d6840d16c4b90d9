// Stand-in for MVPArms (com.jess.arms), which no registry here serves: ends a subscription when the
// view's activity is destroyed, through RxLifecycle.
package com.jess.arms.utils;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /**
     * For a view that publishes its activity's lifecycle, the stream ends at the matching closing
     * event; any other view gets a transformer that leaves the stream as it is.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (view instanceof ActivityLifecycleable) {
            Observable<ActivityEvent> lifecycle = ((ActivityLifecycleable) view).provideLifecycleSubject();
            return RxLifecycleAndroid.bindActivity(lifecycle);
        }
        return RxLifecycle.bind(Observable.never());
    }
}
