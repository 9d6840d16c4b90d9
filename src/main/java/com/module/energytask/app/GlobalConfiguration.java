/*
 * Hooks the energy-task module into the jess.arms configuration. It sets no global options and
 * adds one app lifecycle object, EnergyAppLifecycles, which then receives the base application's
 * lifecycle calls. No activity or fragment callbacks are registered.
 */
package com.module.energytask.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import unnamed.EnergyAppLifecycles;

public final class GlobalConfiguration implements ConfigModule {

    /**
     * Leaves the builder unchanged, so this module adds no global settings.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // AppDelegate.Lifecycle 的所有方法都会在baseApplication的对应的生命周期中被调用
        lifecycles.add(new EnergyAppLifecycles());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // ActivityLifecycleCallbacks 的所有方法都会在activity的对应的生命周期中被调用
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // FragmentLifecycleCallbacks 的所有方法都会在fragment的对应的生命周期中被调用
    }
}
