// Stand-in for SessionTimer of Meizu's push analytics SDK (not served by Maven Central): keeps the
// session id and starts a new session once none has been tracked for the timeout.
package com.meizu.cloud.pushsdk.analytics.tracker;

import java.util.UUID;

public class SessionTimer {
    private final long timeoutMillis;
    private volatile long lastAccess = System.currentTimeMillis();
    private volatile String sessionId = UUID.randomUUID().toString();

    public SessionTimer(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    void touch() {
        lastAccess = System.currentTimeMillis();
    }

    public String getSessionId() {
        return sessionId;
    }

    public void checkSession() {
        long now = System.currentTimeMillis();
        if (now - lastAccess > timeoutMillis) {
            sessionId = UUID.randomUUID().toString();
            lastAccess = now;
        }
    }
}
