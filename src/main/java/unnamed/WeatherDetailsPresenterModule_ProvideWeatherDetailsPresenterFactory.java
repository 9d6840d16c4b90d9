/*
 * Each get() constructs a new WeatherdetailsPresenter from the day page's model and View2. It then
 * passes the error handler, Application, image loader and app manager providers to
 * WeatherDetailsPresenterInjector, whose injectMembers sets them on that presenter. All six
 * providers are held in private final fields from construction. create() only wraps the
 * constructor with the same argument order, and no instance is cached between calls.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.presenter.WeatherdetailsPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes one day's page presenter from its model and view, then injects its members.
 */
public final class WeatherDetailsPresenterModule_ProvideWeatherDetailsPresenterFactory implements Factory<WeatherdetailsPresenter> {
    private final Provider<WeatherDetailsContract.Model> modelProvider;
    private final Provider<WeatherDetailsContract.View2> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Providers are stored as given; a null one fails only when get() reads it.
     */
    public WeatherDetailsPresenterModule_ProvideWeatherDetailsPresenterFactory(Provider<WeatherDetailsContract.Model> modelProvider,
            Provider<WeatherDetailsContract.View2> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public static WeatherDetailsPresenterModule_ProvideWeatherDetailsPresenterFactory create(Provider<WeatherDetailsContract.Model> modelProvider,
            Provider<WeatherDetailsContract.View2> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new WeatherDetailsPresenterModule_ProvideWeatherDetailsPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider,
                applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    @Override
    public WeatherdetailsPresenter get() {
        // The model and view are read from their providers here, once per get() call, and the
        // constructor receives them directly.
        WeatherdetailsPresenter presenter = new WeatherdetailsPresenter(modelProvider.get(), viewProvider.get());
        // The other four values reach the presenter only through this injector, after the
        // constructor has finished, so the constructor cannot rely on them. A new injector is
        // built on every call.
        WeatherDetailsPresenterInjector.create(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider)
                .injectMembers(presenter);
        return presenter;
    }
}
