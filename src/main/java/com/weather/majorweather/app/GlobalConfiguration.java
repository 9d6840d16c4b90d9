/*
 * Plugs this module into the framework's configuration hooks. Its only work is registering an
 * AppStartupLifecycle so that it receives application lifecycle callbacks. Global options,
 * activity callbacks and fragment callbacks are left unchanged.
 */
package com.weather.majorweather.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import unnamed.AppStartupLifecycle;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Appended to the shared list, so entries other modules put in the same list stay in
        // place.
        lifecycles.add(new AppStartupLifecycle());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
