/*
 * Dagger factory for WeatherPresenter: get calls the constructor with a model and a view from
 * their providers, then sets the error handler, application, image loader and app manager through
 * WeatherPresenterMembersInjector2. Nothing is cached, so every get yields a new presenter built
 * from whatever the six providers return at that moment. The static create method builds the
 * factory, and newWeatherPresenter performs the constructor step alone.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.main.fragment.mvp.presenter.WeatherPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class WeatherPresenterFactory implements Factory<WeatherPresenter> {
  public final Provider<WeatherContract.WeatherModel> modelProvider;

  public final Provider<WeatherContract.WeatherView2> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public WeatherPresenterFactory(
      Provider<WeatherContract.WeatherModel> modelProvider,
      Provider<WeatherContract.WeatherView2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WeatherPresenter get() {
    // The constructor sees only the model and view; the other four fields stay unset until the
    // injector calls below finish.
    WeatherPresenter instance =
        newWeatherPresenter(modelProvider.get(), viewProvider.get());
    // Injection order is fixed: error handler, application, image loader, then app manager, each
    // taken from its provider at this point.
    WeatherPresenterMembersInjector2.injectMErrorHandler(
        instance, rxErrorHandlerProvider.get());
    WeatherPresenterMembersInjector2.injectMApplication(instance, applicationProvider.get());
    WeatherPresenterMembersInjector2.injectMImageLoader(instance, imageLoaderProvider.get());
    WeatherPresenterMembersInjector2.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static WeatherPresenterFactory create(
      Provider<WeatherContract.WeatherModel> modelProvider,
      Provider<WeatherContract.WeatherView2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WeatherPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Skips member injection, so a presenter built only through this method has none of the four
   * injected fields set.
   */
  public static WeatherPresenter newWeatherPresenter(WeatherContract.WeatherModel model,
      WeatherContract.WeatherView2 view) {
    return new WeatherPresenter(model, view);
  }
}
