/*
 * Dagger members injector for LifeIndexTabPresenter. It holds four providers and, on
 * injectMembers, calls each one and writes the result into the matching presenter field. The
 * static inject methods set one field each. They are public so other generated code can reuse them
 * without going through a provider.
 */
package unnamed;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.module.lifeindex.presenter.LifeIndexTabPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LifeIndexTabPresenter_MembersInjector implements MembersInjector<LifeIndexTabPresenter> {
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    // Providers are stored, not called, so no dependency is created until injectMembers runs.
    public LifeIndexTabPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    // Factory method used by generated components; it is equivalent to the constructor.
    public static MembersInjector<LifeIndexTabPresenter> create(Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new LifeIndexTabPresenter_MembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    // The annotation names the target field, and the assignment requires mErrorHandler to be
    // accessible from this package.
    @InjectedFieldSignature("com.module.lifeindex.presenter.LifeIndexTabPresenter.mErrorHandler")
    public static void injectMErrorHandler(LifeIndexTabPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    @InjectedFieldSignature("com.module.lifeindex.presenter.LifeIndexTabPresenter.mApplication")
    public static void injectMApplication(LifeIndexTabPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    @InjectedFieldSignature("com.module.lifeindex.presenter.LifeIndexTabPresenter.mImageLoader")
    public static void injectMImageLoader(LifeIndexTabPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    @InjectedFieldSignature("com.module.lifeindex.presenter.LifeIndexTabPresenter.mAppManager")
    public static void injectMAppManager(LifeIndexTabPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    // Injects fields in a fixed order: error handler, application, image loader, app manager. Each
    // call to injectMembers invokes get again, so whether instances are shared depends on the
    // providers passed in.
    @Override
    public void injectMembers(LifeIndexTabPresenter instance) {
        injectMErrorHandler(instance, rxErrorHandlerProvider.get());
        injectMApplication(instance, applicationProvider.get());
        injectMImageLoader(instance, imageLoaderProvider.get());
        injectMAppManager(instance, appManagerProvider.get());
    }
}
