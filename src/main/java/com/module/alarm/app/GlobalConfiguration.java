package com.module.alarm.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import unnamed.DefaultAppLifecycles;

/**
 * 此类用于使用 {@link ConfigModule} 的实现类, 给框架配置全局配置信息
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * 使用 {@link GlobalConfigModule.Builder} 给框架配置一些配置参数
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder
            builder) {

    }

    /**
     * 使用 {@link AppLifecycles} 在 Application 的生命周期中注入一些操作
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // DefaultAppLifecycles is the only addition, and its callbacks run with the Application's
        // lifecycle. The other hooks leave their lists and the options builder unchanged.
        lifecycles.add(new DefaultAppLifecycles());
    }

    /**
     * 使用 {@link Application.ActivityLifecycleCallbacks} 在 Activity 的生命周期中注入一些操作
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application
            .ActivityLifecycleCallbacks> lifecycles) {

    }

    /**
     * 使用 {@link FragmentManager.FragmentLifecycleCallbacks} 在 Fragment 的生命周期中注入一些操作
     */
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager
            .FragmentLifecycleCallbacks> lifecycles) {
    }
}
