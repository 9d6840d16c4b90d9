/*
 * Plugs this module into the ConfigModule hooks. Of the four callbacks, only injectAppLifecycle
 * acts: it appends an AppLifecyclesImpl to the list it is given. applyOptions,
 * injectActivityLifecycle and injectFragmentLifecycle leave their builder or list untouched.
 */
package com.jaldatec.module.weather.config;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jaldatec.module.weather.app.AppLifecyclesImpl;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 此类用于配置框架的全局变量
 */
public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        // Appends a new instance on each call, so a second call would register a second, separate
        // delegate.
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
