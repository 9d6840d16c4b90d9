/*
 * Fills the four framework fields of an AirQualityFragmentPresenter after it is constructed, as a
 * Dagger members injector. The four providers are stored at construction. injectMembers asks each
 * provider for a value and hands it to a matching static setter, which writes one field on the
 * presenter. The static setters can also be called directly to set a single field without going
 * through the providers.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.airquality.mvp.presenter.AirQualityFragmentPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class AirQualityPresenterInjector implements MembersInjector<AirQualityFragmentPresenter> {
    /**
     * Source of the error handler; the constructor does not call get(), which runs once for each
     * injectMembers call.
     */
    public final Provider<RxErrorHandler> rxErrorHandlerProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<ImageLoader> imageLoaderProvider;

    public final Provider<AppManager> appManagerProvider;

    /**
     * Only stores the providers, so building the injector creates none of the dependencies yet.
     */
    public AirQualityPresenterInjector(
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
     * Static factory that does the same as the constructor but returns the injector typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<AirQualityFragmentPresenter> create(
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new AirQualityPresenterInjector(
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    /**
     * Resolves and assigns in a fixed order: error handler, application, image loader, then app
     * manager. If a provider throws, the fields after it stay unset on the presenter.
     */
    @Override
    public void injectMembers(AirQualityFragmentPresenter instance) {
        injectMErrorHandler(instance, rxErrorHandlerProvider.get());
        injectMApplication(instance, applicationProvider.get());
        injectMImageLoader(instance, imageLoaderProvider.get());
        injectMAppManager(instance, appManagerProvider.get());
    }

    /**
     * A plain field write with no null check; the annotation names the presenter field that this
     * setter targets.
     */
    @InjectedFieldSignature("com.jaldatec.module.weather.modules.airquality.mvp.presenter.AirQualityFragmentPresenter.mErrorHandler")
    public static void injectMErrorHandler(
            AirQualityFragmentPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    @InjectedFieldSignature("com.jaldatec.module.weather.modules.airquality.mvp.presenter.AirQualityFragmentPresenter.mApplication")
    public static void injectMApplication(
            AirQualityFragmentPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    @InjectedFieldSignature("com.jaldatec.module.weather.modules.airquality.mvp.presenter.AirQualityFragmentPresenter.mImageLoader")
    public static void injectMImageLoader(
            AirQualityFragmentPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    @InjectedFieldSignature("com.jaldatec.module.weather.modules.airquality.mvp.presenter.AirQualityFragmentPresenter.mAppManager")
    public static void injectMAppManager(
            AirQualityFragmentPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
