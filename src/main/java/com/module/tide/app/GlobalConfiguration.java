/*
 * Module configuration that the framework collects at startup. Of its four hooks, only the app
 * lifecycle hook contributes anything, a single lifecycle object. The options builder and the
 * activity and fragment callback lists are left as they are.
 */
package com.module.tide.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

import unnamed.EmptyAppLifecycles2;

/**
 * 潮汐模块向框架注册的配置
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // The object is appended to the list the framework passes in rather than replacing it, so
        // entries from other modules stay in place.
        lifecycles.add(new EmptyAppLifecycles2());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {

    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

}
