/*
 * Registers this module's configuration with the framework: it leaves the global options
 * untouched, adds one app-lifecycle implementation to the shared list, and contributes no activity
 * or fragment lifecycle callbacks.
 */
package com.module.weathergraphic.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import unnamed.StubAppLifecycles;

/**
 * ================================================
 * 模块的 {@link ConfigModule} 配置
 * ================================================
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // do nothing
    }

    /**
     * Appends rather than replaces, so any entries already in the list are kept.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // 添加一个 AppLifecycles 的实现类, 在合适的时机框架会帮你调用对应的方法
        lifecycles.add(new StubAppLifecycles());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
