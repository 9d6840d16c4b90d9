// Stand-in for the JAd SDK's base (an ad service, not served by the registries here):
// tracks the app's activities for the SDK once initialised: the activity on top is the SDK's
// current activity, and the app's coming to the foreground or leaving it is told to the SDK
// (messages 1011 and 1012).
package cn.jiguang.ads.base.business.life;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.base.handler.JMessenger;

public final class JLifecycleBusiness implements Application.ActivityLifecycleCallbacks {
    private static final JLifecycleBusiness INSTANCE = new JLifecycleBusiness();
    public boolean isInit;
    private int started;
    private Context context;

    public static JLifecycleBusiness getInstance() {
        return INSTANCE;
    }

    /** Tracks the activities of that application (again, if the SDK is started in another one). */
    public synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if ((isInit && app == this.context) || !(app instanceof Application)) {
            return;
        }
        this.context = app;
        started = 0;
        ((Application) this.context).registerActivityLifecycleCallbacks(this);
        isInit = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            JMessenger.getInstance().dispatchMessage(context, 1011, null, null);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        JAdGlobal.setCurrentActivity(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            JMessenger.getInstance().dispatchMessage(context, 1012, null, null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
