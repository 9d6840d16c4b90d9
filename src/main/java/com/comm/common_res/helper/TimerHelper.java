/*
 * Fires a callback on the main thread at a fixed period in seconds, passing back the position
 * string given to the constructor. start replaces any running timer. cancel stops it but allows a
 * later start, while destory stops it for good so that later starts are ignored.
 */
package com.comm.common_res.helper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Use this to keep  to get ad info background
 *
 */
public class TimerHelper {
    public String mAdPosition = null;
    /**
     * Assigned in onSubscribe; disposing it stops the interval.
     */
    public Disposable mDisposable = null;
    public boolean isStart = false;
    public boolean isDestory = false;

    public TimerHelper(String quyeId) {
        this.mAdPosition = quyeId;
    }

    public void cancel() {
        if (mDisposable != null) {
            isStart = false;
            mDisposable.dispose();
        }
    }

    /**
     * Takes effect only after a timer has been started; if called before any start, isDestory
     * stays false.
     */
    public void destory(){
        if (mDisposable != null) {
            isStart = false;
            isDestory = true;
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    public boolean isStart() {
        return isStart;
    }

    /**
     * Both delay and period are in seconds. Ticks are produced on the io scheduler and delivered
     * on the main thread, where the callback receives mAdPosition; errors are dropped.
     */
    public void start(long delay, long period, final TimerHelper.TimerCallback callback) {
        if ( isDestory) return ;
        // Disposes the previous subscription first, so only one interval runs per helper.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        isStart = true;
        Observable.interval(delay, period, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                mDisposable = disposable;
            }

            @Override
            public void onNext(@NonNull Long along) {
                if (callback != null) {
                    callback.onComplete(mAdPosition);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public interface TimerCallback {
        void onComplete(String quyeId);
    }
}
