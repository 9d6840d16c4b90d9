/*
 * Wraps ad content in a FrameLayout that passes its window lifecycle to one StatusListener.
 * Attach, detach, temporary detach and configuration changes reach the listener's callbacks, while
 * attach, detach, visibility and focus changes become updateVisible calls. The listener uses those
 * calls to time how long the view is shown: closed intervals are summed in accumulatedTime, and
 * the start of an open interval is kept in startTime. The attach state is remembered so that a
 * listener set later is brought up to date at once.
 */
package cn.jiguang.ads.core;

import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import cn.jiguang.ads.base.log.Logger;

import java.util.concurrent.atomic.AtomicLong;

public class NativeAdView extends FrameLayout {
    public static final String TAG = "JNativeAdView";
    public StatusListener mListener;
    /**
     * Null until the view first attaches or detaches, so setOnStatusListener can tell "never
     * attached" apart from attached or detached.
     */
    public Boolean isAttached;

    public NativeAdView(Context context) {
        super(context);
    }

    public StatusListener getOnStatusListener() {
        return mListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = Boolean.TRUE;
        Logger.d(TAG, "onAttachedToWindow");
        if (mListener != null) {
            mListener.onAttached();
            // Attach counts as visible without checking focus or visibility; later focus and
            // visibility events can correct it.
            mListener.updateVisible(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mListener != null) {
            mListener.onConfigurationChanged2(newConfig);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.d(TAG, "onDetachedFromWindow");
        if (isAttached) {
            if (mListener != null) {
                // Visibility is cleared before onDetached, so the open interval is already added
                // to accumulatedTime when the listener handles the detach.
                mListener.updateVisible(false);
                mListener.onDetached();
            }
        }
        isAttached = Boolean.FALSE;
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        Logger.d(TAG, "onFinishTemporaryDetach");
        if (mListener != null) {
            mListener.onTemporaryDetachFinished();
        }
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        Logger.d(TAG, "onStartTemporaryDetach");
        if (mListener != null) {
            mListener.onTemporaryDetachStarted();
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Logger.d(TAG, "onVisibilityChanged, visible: " + visibility);
        if (mListener != null) {
            // Counts as visible only while the window has focus and the new visibility is VISIBLE;
            // any other visibility value or lost focus stops the timer.
            mListener.updateVisible(hasWindowFocus() && visibility == View.VISIBLE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Logger.d(TAG, "onWindowFocusChanged, isChanged: " + hasWindowFocus);
        if (mListener != null) {
            // Here the focus comes from the event and the visibility from this view itself,
            // mirroring the check in onVisibilityChanged.
            mListener.updateVisible(hasWindowFocus && getVisibility() == View.VISIBLE);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        Logger.d(TAG, "onWindowVisibilityChanged, visible: " + visibility);
        if (mListener != null) {
            mListener.updateVisible(hasWindowFocus() && visibility == View.VISIBLE);
        }
    }

    public void setOnStatusListener(StatusListener listener) {
        mListener = listener;
        // Replays the remembered attach state to the new listener so its timer starts or stays
        // stopped; while isAttached is still null nothing is replayed.
        if (mListener != null && isAttached != null) {
            if (isAttached) {
                listener.onAttached();
                listener.updateVisible(true);
            } else {
                listener.updateVisible(false);
                listener.onDetached();
            }
        }
    }

    public abstract static class StatusListener {
        /**
         * Milliseconds from SystemClock.elapsedRealtime; -1 means no visible interval is open.
         */
        public final AtomicLong startTime = new AtomicLong(-1);
        public final AtomicLong accumulatedTime = new AtomicLong(0);
        public boolean visible = false;

        public abstract void onAttached();

        public abstract void onDetached();

        public abstract void onTemporaryDetachStarted();

        public abstract void onTemporaryDetachFinished();

        public void onConfigurationChanged2(Configuration newConfig) {

        }

        /**
         * Repeated calls with the same value return early, so an interval opens or closes only on
         * a real change. For example, true at 1000 sets startTime to 1000; false at 4000 adds 3000
         * to accumulatedTime and resets startTime to -1.
         */
        public final void updateVisible(boolean visible) {
            if (this.visible == visible) {
                return;
            }
            this.visible = visible;
            if (this.visible) {
                if (startTime.get() == -1) {
                    startTime.set(SystemClock.elapsedRealtime());
                }
            } else {
                if (startTime.get() != -1) {
                    accumulatedTime.set(accumulatedTime.get() + SystemClock.elapsedRealtime() - startTime.get());
                }
                startTime.set(-1);
            }
        }

        /**
         * Adds the open interval, if any, to the closed total: with 3000 accumulated and an
         * interval opened at 5000, a call at 6000 returns 4000.
         */
        public final long getElapsedTime() {
            long total = accumulatedTime.get();
            if (startTime.get() == -1) {
                return total;
            }
            return total + (SystemClock.elapsedRealtime() - startTime.get());
        }
    }
}
