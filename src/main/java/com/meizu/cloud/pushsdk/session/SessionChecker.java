/*
 * Extends the base session so that tracking runs on a background task runner and a periodic
 * session check starts on construction. The scheduler is static, so only the first instance that
 * finds it null with checking enabled starts the check. Later instances leave that single schedule
 * running.
 */
package com.meizu.cloud.pushsdk.session;

import com.meizu.cloud.pushsdk.analytics.core.executor.TaskRunner;
import com.meizu.cloud.pushsdk.analytics.data.PushMessage;
import com.meizu.cloud.pushsdk.analytics.log.Logger2;
import com.meizu.cloud.pushsdk.analytics.tracker.BaseSession;
import com.meizu.cloud.pushsdk.analytics.tracker.SessionTimer;

import java.util.concurrent.ScheduledExecutorService;

import unnamed.ExecutorFactory;

public class SessionChecker extends BaseSession {
    public static final String TAG = "a";
    public static ScheduledExecutorService scheduler;

    public SessionChecker(BaseSession.SessionBuilder builder) {
        super(builder);
        TaskRunner.init(context);
        startSessionCheck();
    }

    @Override
    public void track(final PushMessage message, final boolean sender) {
        // Runs the base handling on the background runner
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                SessionChecker.super.track(message, sender);
            }
        });
    }

    public void startSessionCheck() {
        if (scheduler == null && sessionChecking) {
            Logger2.debug(TAG, "Session checking has been resumed.");
            // The timer is copied into a local so the scheduled task keeps calling the timer of
            // the instance that started it.
            final SessionTimer timer = sessionTimer;
            scheduler = ExecutorFactory.newScheduledExecutor(
                    "\u200bcom.meizu.cloud.pushsdk.d.e.a.a"
            );
            // The first check runs after one interval and then once every interval, both measured
            // in timeUnit.
            scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    timer.checkSession();
                }
            }, sessionCheckInterval, sessionCheckInterval, timeUnit);
        }
    }
}
