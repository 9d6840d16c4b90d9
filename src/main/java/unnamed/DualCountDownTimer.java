/*
 * Wraps up to two Android CountDownTimers, each reporting to its own listener. The repeating timer
 * restarts itself on finish; the one-shot timer stops on finish. The one- and two-argument
 * constructors build only the repeating timer, and the three-argument constructor builds only the
 * one-shot timer, so each start method null-checks. After a timer's first tick, its start method
 * does nothing until reset() clears the flags and cancels both timers.
 */
package unnamed;

import android.os.CountDownTimer;

/**
 * 双倒计时器
 * repeat timer: 循环timer，结束后自动重新开始
 * one-shot timer: 一次性timer
 */

public class DualCountDownTimer {
    /**
     * All durations here are in seconds and become milliseconds at construction.
     */
    public final static int DEFAULT_DURATION_SECONDS = 30;
    public final static int DEFAULT_INTERVAL_SECONDS = 1;
    public final static int DEFAULT_ONE_SHOT_SECONDS = 60 * 5;
    /*循环timer是否已回调过onTick*/
    public boolean repeatTicked = false;
    public CountDownTimer oneShotTimer;
    public CountDownTimer repeatTimer;

    public TimerListener repeatListener = null;
    public TimerListener oneShotListener = null;
    /*一次性timer是否已回调过onTick*/
    public boolean oneShotTicked = false;

    public DualCountDownTimer() {
        this(DEFAULT_DURATION_SECONDS, DEFAULT_INTERVAL_SECONDS);
    }


    public DualCountDownTimer(int repeatDuration) {
        this(repeatDuration, DEFAULT_INTERVAL_SECONDS);
    }

    /**
     * A duration of zero or less falls back to 30 s; interval is not checked. For example, (10, 2)
     * counts 10000 ms with a tick every 2000 ms.
     */
    public DualCountDownTimer(int repeatDuration, int interval) {
        if (repeatDuration <= 0) {
            repeatDuration = DEFAULT_DURATION_SECONDS;
        }

        repeatTimer = new CountDownTimer(repeatDuration * 1000, interval * 1000) {
            @Override
            public void onTick(long millisInFuture) {
                repeatTicked = true;
                if (repeatListener != null) {
                    repeatListener.onTimeTick(millisInFuture);
                }
            }

            @Override
            public void onFinish() {
                // Restarts the countdown before notifying, so the listener runs with the next
                // cycle already going; repeatTicked stays true.
                super.cancel();
                super.start();
                if (repeatListener != null) {
                    repeatListener.onTimeFinish();
                }
            }
        };
    }

    /**
     * The third argument is only the fallback duration: (0, 1, 300) counts 300000 ms with 1000 ms
     * ticks.
     */
    public DualCountDownTimer(int oneShotDuration, int interval, int defaultDuration) {
        if (oneShotDuration <= 0) {
            oneShotDuration = defaultDuration;
        }
        oneShotTimer = new CountDownTimer(oneShotDuration * 1000, interval * 1000) {
            @Override
            public void onTick(long millisInFuture) {
                oneShotTicked = true;
                if (oneShotListener != null) {
                    oneShotListener.onTimeTick(millisInFuture);
                }
            }

            @Override
            public void onFinish() {
                super.cancel();
                if (oneShotListener != null) {
                    oneShotListener.onTimeFinish();
                }
            }
        };

    }

    /**
     * Clearing both flags lets startRepeatTimer and startOneShotTimer run again.
     */
    public synchronized void reset() {
        repeatTicked = false;
        oneShotTicked = false;

        if (repeatTimer != null) {
            repeatTimer.cancel();
        }

        if (oneShotTimer != null) {
            oneShotTimer.cancel();
        }
    }

    public void setOneShotListener(TimerListener oneShotListener) {
        this.oneShotListener = oneShotListener;
    }

    public void setRepeatListener(TimerListener repeatListener) {
        this.repeatListener = repeatListener;
    }

    /** The listener of the repeating timer (setRepeatListener). */
    public void setTimerListener(TimerListener listener) {
        setRepeatListener(listener);
    }

    /**
     * 开始long循环timer
     */
    public synchronized void startRepeatTimer() {
        // Once a tick has fired, this will not start the timer again; use restartRepeatTimer or
        // reset() first.
        if (repeatTicked) {
            return;
        }
        if (repeatTimer != null) {
            repeatTimer.start();
        }
    }

    /**
     * 重启long循环timer，此方法不判断repeatTicked
     */
    public synchronized void restartRepeatTimer() {
        if (repeatTimer != null) {
            repeatTimer.cancel();
            repeatTimer.start();
        }
    }

    /**
     * 开始oneshot
     */
    public synchronized void startOneShotTimer() {
        if (oneShotTicked) {
            return;
        }
        if (oneShotTimer != null) {
            oneShotTimer.start();
        }
    }


    public interface TimerListener {
        /**
         * 每一个finish()调用完毕之后回调
         */
        void onTimeFinish();

        void onTimeTick(long millisFuture);
    }
}
