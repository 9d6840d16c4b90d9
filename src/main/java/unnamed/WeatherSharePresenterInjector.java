/*
 * Injects the error handler, application, image loader and app manager into a
 * WeatherSharePresenter that already exists. The four providers are stored at construction.
 * injectMembers asks each provider for a value and passes it to a static setter that writes one
 * field. Each setter can also be called alone to set just that field.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.share.mvp.presenter.WeatherSharePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class WeatherSharePresenterInjector implements MembersInjector<WeatherSharePresenter> {
    /**
     * The constructor does not call get() on this provider; that happens once for each
     * injectMembers call.
     */
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Only keeps the providers, so building the injector creates none of the four dependencies.
     */
    public WeatherSharePresenterInjector(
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
     * Static factory equivalent to the constructor; the result is typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<WeatherSharePresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new WeatherSharePresenterInjector(
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * The order is fixed: error handler, application, image loader, then app manager. If one
     * provider throws, the fields after it are left unset.
     */
    @Override
    public void injectMembers(WeatherSharePresenter instance) {
        injectMErrorHandler(instance, rxErrorHandlerProvider.get());
        injectMApplication(instance, applicationProvider.get());
        injectMImageLoader(instance, imageLoaderProvider.get());
        injectMAppManager(instance, appManagerProvider.get());
    }

    /**
     * A direct field write with no null check; the annotation names the presenter field that this
     * setter fills.
     */
    @InjectedFieldSignature("com.jaldatec.module.weather.modules.share.mvp.presenter.WeatherSharePresenter.mErrorHandler")
    public static void injectMErrorHandler(
            WeatherSharePresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    @InjectedFieldSignature("com.jaldatec.module.weather.modules.share.mvp.presenter.WeatherSharePresenter.mApplication")
    public static void injectMApplication(WeatherSharePresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    @InjectedFieldSignature("com.jaldatec.module.weather.modules.share.mvp.presenter.WeatherSharePresenter.mImageLoader")
    public static void injectMImageLoader(WeatherSharePresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    @InjectedFieldSignature("com.jaldatec.module.weather.modules.share.mvp.presenter.WeatherSharePresenter.mAppManager")
    public static void injectMAppManager(WeatherSharePresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
