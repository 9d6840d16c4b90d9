// Stand-in for MVPArms (com.jess.arms), which no registry here serves: the stack of live activities,
// kept by BaseApplication's activity lifecycle callbacks.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

public final class AppManager {
    private static volatile AppManager sAppManager;
    public final List<Activity> activityList = new LinkedList<>();
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    public AppManager init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
        return this;
    }

    public void addActivity(Activity activity) {
        synchronized (activityList) {
            if (!activityList.contains(activity)) {
                activityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (activityList) {
            activityList.remove(activity);
        }
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    /** The activity in the foreground, or null while none is resumed. */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The most recently created live activity. */
    public Activity getTopActivity() {
        synchronized (activityList) {
            return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
        }
    }

    public void killAll() {
        synchronized (activityList) {
            for (Activity activity : new LinkedList<>(activityList)) {
                activity.finish();
            }
            activityList.clear();
        }
    }

    public void appExit() {
        // This stub's appExit only finishes the tracked activities; MVPArms's appExit also kills
        // the process and exits the VM.
        killAll();
    }
}
