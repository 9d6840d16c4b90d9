// Stand-in for MVPArms (com.jess.arms), which no registry here serves: helpers its callers use.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException("The application does not implement " + App.class.getName());
        }
        return ((App) app).getAppComponent();
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    /** Starts the activity from the foreground one, or as a new task from the application. */
    public static void startActivity(Intent intent) {
        Activity current = AppManager.getAppManager().getCurrentActivity();
        if (current != null) {
            current.startActivity(intent);
            return;
        }
        Activity top = AppManager.getAppManager().getTopActivity();
        if (top == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        top.getApplicationContext().startActivity(intent);
    }

    /** Shows the message briefly over the foreground activity. */
    public static void snackbarText(String text) {
        Activity current = AppManager.getAppManager().getCurrentActivity();
        if (current != null) {
            Toast.makeText(current, text, Toast.LENGTH_SHORT).show();
        }
    }
}
