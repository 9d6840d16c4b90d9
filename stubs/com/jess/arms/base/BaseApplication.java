// Stand-in for MVPArms (com.jess.arms), which no registry here serves: the application base. It
// reads the ConfigModules named in the manifest (meta-data whose value is "ConfigModule"), runs their
// app, activity and fragment lifecycle hooks, and builds the AppComponent: the activity stack, a
// Retrofit whose requests RetrofitUrlManager routes by their Domain-Name header, Gson and the error
// handler.
package com.jess.arms.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApplication extends Application implements App {
    /** Base URL of requests without a Domain-Name header, unless a ConfigModule sets one. */
    public static final String DEFAULT_BASE_URL = "http://localhost/";

    private final List<ConfigModule> mModules = new ArrayList<>();
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mModules.addAll(parseModules(base));
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(base, mAppLifecycles);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        List<Application.ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
        List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
        for (ConfigModule module : mModules) {
            module.applyOptions(this, builder);
            module.injectActivityLifecycle(this, activityLifecycles);
            module.injectFragmentLifecycle(this, fragmentLifecycles);
        }
        mAppComponent = new Component(this, builder.build());
        AppManager.getAppManager().init(this);
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            registerActivityLifecycleCallbacks(callbacks);
        }
        if (!fragmentLifecycles.isEmpty()) {
            registerActivityLifecycleCallbacks(new ActivityCreatedCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    if (activity instanceof FragmentActivity) {
                        for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles) {
                            ((FragmentActivity) activity).getSupportFragmentManager()
                                    .registerFragmentLifecycleCallbacks(callbacks, true);
                        }
                    }
                }
            });
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return modules;
            }
            for (String key : info.metaData.keySet()) {
                if ("ConfigModule".equals(info.metaData.get(key))) {
                    modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new RuntimeException("Unable to load the ConfigModules", e);
        }
        return modules;
    }

    private static final class Component implements AppComponent {
        private final Application mApplication;
        /**
         * This stub uses a plain Gson, where MVPArms lets a ConfigModule adjust it through a
         * GsonConfiguration.
         */
        private final Gson mGson = new Gson();
        private final RxErrorHandler mErrorHandler;
        private final IRepositoryManager mRepositoryManager;
        private final ImageLoader mImageLoader = new ImageLoader();

        Component(Application application, GlobalConfigModule config) {
            this.mApplication = application;
            this.mErrorHandler = RxErrorHandler.builder().with(application).build();
            // Only the base URL comes from the ConfigModules here; MVPArms's GlobalConfigModule
            // also hands the client interceptors, timeouts and a GlobalHttpHandler, and this
            // client gets none of them.
            OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(config.baseUrl() != null ? config.baseUrl() : DEFAULT_BASE_URL)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .build();
            this.mRepositoryManager = new RepositoryManager(application, retrofit);
        }

        @Override public Application application() { return mApplication; }
        @Override public AppManager appManager() { return AppManager.getAppManager(); }
        @Override public IRepositoryManager repositoryManager() { return mRepositoryManager; }
        @Override public RxErrorHandler rxErrorHandler() { return mErrorHandler; }
        @Override public ImageLoader imageLoader() { return mImageLoader; }
        @Override public Gson gson() { return mGson; }
    }

    private abstract static class ActivityCreatedCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    /** The application's context (the running application's). */
    public static Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app == null ? null : ((Context) app).getApplicationContext();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
