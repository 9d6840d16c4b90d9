// Stand-in for BaseSession of Meizu's push analytics SDK (not served by Maven Central; its
// analytics server can't be reached): tracking keeps the session alive and logs the event.
package com.meizu.cloud.pushsdk.analytics.tracker;

import android.content.Context;

import com.meizu.cloud.pushsdk.analytics.data.PushMessage;
import com.meizu.cloud.pushsdk.analytics.log.Logger2;

import java.util.concurrent.TimeUnit;

public class BaseSession {
    protected final Context context;
    protected final boolean sessionChecking;
    protected final long sessionCheckInterval;
    protected final TimeUnit timeUnit;
    protected final SessionTimer sessionTimer;

    public BaseSession(SessionBuilder builder) {
        context = builder.context;
        sessionChecking = builder.sessionChecking;
        sessionCheckInterval = builder.sessionCheckInterval;
        timeUnit = builder.timeUnit;
        sessionTimer = new SessionTimer(builder.timeUnit.toMillis(builder.sessionTimeout));
    }

    public void track(PushMessage message, boolean sender) {
        sessionTimer.touch();
        Logger2.debug("BaseSession", "tracked in session " + sessionTimer.getSessionId());
    }

    public static class SessionBuilder {
        public final Context context;
        public boolean sessionChecking = true;
        public long sessionCheckInterval = 10;
        public long sessionTimeout = 1800;
        public TimeUnit timeUnit = TimeUnit.SECONDS;

        public SessionBuilder(Context context) {
            this.context = context;
        }
    }
}
