/*
 * Each get() makes a new WeatherDetailPresenter by passing the model and View2 from their
 * providers to the constructor. It then hands the other four providers to
 * WeatherDetailPresenterMembersInjector, whose injectMembers sets them on the presenter. The
 * providers are kept in private final fields, and create() only wraps the constructor. Nothing is
 * cached, so each call reads the model and view providers again.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.weatherdetail.mvp.presenter.WeatherDetailPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes the 15-day page's presenter from its model and view, then injects its members.
 */
public final class WeatherDetailPresenterFactory implements Factory<WeatherDetailPresenter> {
    private final Provider<WeatherCityContract.Model> modelProvider;
    private final Provider<WeatherCityContract.View2> viewProvider;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public WeatherDetailPresenterFactory(Provider<WeatherCityContract.Model> modelProvider, Provider<WeatherCityContract.View2> viewProvider,
                                         Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
                                         Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Argument order matches the constructor: model, view, error handler, Application, image
     * loader, app manager.
     */
    public static WeatherDetailPresenterFactory create(Provider<WeatherCityContract.Model> modelProvider, Provider<WeatherCityContract.View2> viewProvider,
                                                       Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
                                                       Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new WeatherDetailPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider,
                imageLoaderProvider, appManagerProvider);
    }

    @Override
    public WeatherDetailPresenter get() {
        // Model and view must be ready before this line, since the constructor takes them
        // directly. The other four values are set only afterwards, so the constructor sees them
        // unset.
        WeatherDetailPresenter presenter = new WeatherDetailPresenter(modelProvider.get(), viewProvider.get());
        // A new members injector is made on every get() call from the same four providers rather
        // than being kept in a field.
        WeatherDetailPresenterMembersInjector.create(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider)
                .injectMembers(presenter);
        return presenter;
    }
}
