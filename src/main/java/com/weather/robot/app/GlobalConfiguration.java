/*
 * Registers this app's setup with the jess.arms framework through `ConfigModule`. It leaves the
 * global options and the activity and fragment lifecycle lists unchanged, and adds one app-level
 * lifecycle handler.
 */
package com.weather.robot.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import unnamed.EmptyAppLifecycles;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Adds EmptyAppLifecycles to the framework's list so its callbacks run with the
        // Application's lifecycle.
        lifecycles.add(new EmptyAppLifecycles());
    }
}
