/*
 * Plugs into the framework's ConfigModule hooks and uses only one of them: it registers
 * AppLifecyclesImpl to receive application lifecycle callbacks, while global options, activity
 * callbacks and fragment callbacks are left untouched.
 */
package com.module.main.weather.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import com.jaldatec.module.weather.app.AppLifecyclesImpl;

public final class GlobalConfiguration implements ConfigModule {

    /**
     * Empty, so the builder keeps its defaults.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
