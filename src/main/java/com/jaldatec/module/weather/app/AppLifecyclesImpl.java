package com.jaldatec.module.weather.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;

/**
 * The weather module's part of the application's lifecycle: it hands the application to MainApp.
 */
public class AppLifecyclesImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        MainApp.application = application;
    }

    @Override
    public void onTerminate(Application application) {
    }
}
