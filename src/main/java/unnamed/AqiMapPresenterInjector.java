/*
 * A Dagger members injector that sets four framework fields on an AqiMapPresenter after
 * construction. The four providers are stored at construction. injectMembers calls get() on each
 * provider and passes the value to one static setter per field. The setters are public and static,
 * so code holding a value can set one field without the providers.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.aqimap.mvp.presenter.AqiMapPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class AqiMapPresenterInjector implements MembersInjector<AqiMapPresenter> {
    /**
     * Read lazily: get() is called once per injectMembers call and never by the constructor.
     */
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Only stores the four providers; no dependency is created until injection.
     */
    public AqiMapPresenterInjector(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Same result as the constructor, returned as the MembersInjector interface type.
     */
    public static MembersInjector<AqiMapPresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new AqiMapPresenterInjector(
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Fields are filled in a fixed order: error handler, application, image loader, then app
     * manager. A provider that throws leaves the later fields unassigned.
     */
    @Override
    public void injectMembers(AqiMapPresenter instance) {
        injectMErrorHandler(instance, rxErrorHandlerProvider.get());
        injectMApplication(instance, applicationProvider.get());
        injectMImageLoader(instance, imageLoaderProvider.get());
        injectMAppManager(instance, appManagerProvider.get());
    }

    /**
     * A plain assignment with no null check; the annotation names the target presenter field.
     */
    @InjectedFieldSignature("com.jaldatec.module.weather.modules.aqimap.mvp.presenter.AqiMapPresenter.mErrorHandler")
    public static void injectMErrorHandler(AqiMapPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    @InjectedFieldSignature("com.jaldatec.module.weather.modules.aqimap.mvp.presenter.AqiMapPresenter.mApplication")
    public static void injectMApplication(AqiMapPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    @InjectedFieldSignature("com.jaldatec.module.weather.modules.aqimap.mvp.presenter.AqiMapPresenter.mImageLoader")
    public static void injectMImageLoader(AqiMapPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    @InjectedFieldSignature("com.jaldatec.module.weather.modules.aqimap.mvp.presenter.AqiMapPresenter.mAppManager")
    public static void injectMAppManager(AqiMapPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
