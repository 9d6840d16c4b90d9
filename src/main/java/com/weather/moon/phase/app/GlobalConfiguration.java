/*
 * Registers the app's framework configuration: the framework calls these hooks to collect global
 * options and lifecycle callbacks. Only the Application lifecycle list gets an entry, an
 * EmptyAppLifecycles instance. The options builder and the Activity and Fragment lifecycle lists
 * are left untouched.
 */
package com.weather.moon.phase.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import unnamed.EmptyAppLifecycles;

/**
 * 实现 {@link ConfigModule} 可以给框架配置一些配置参数
 */

public  final class GlobalConfiguration implements ConfigModule{
    /**
     * No global options are set here, so the builder is passed back unchanged.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {                                                              //向Application的生命周期中注入一些自定义逻辑
        // EmptyAppLifecycles is added to the framework's Application lifecycle callbacks.
        lifecycles.add(new EmptyAppLifecycles());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }

}
