/*
 * Dagger-generated factory for WeatherForecastPresenter. It builds the presenter by constructor
 * injection of the model and view from WeatherVideoContract. It then fills four more fields
 * through the static setters of WeatherForecastPresenter_MembersInjector. Each get() makes a new
 * presenter and calls every provider once, in the same order. create() and newInstance offer
 * construction with and without the injected fields.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.forecast.mvp.presenter.WeatherForecastPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeatherForecastPresenter_Factory implements Factory<WeatherForecastPresenter> {
  public final Provider<WeatherVideoContract.Model> modelProvider;

  public final Provider<WeatherVideoContract.View2> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public WeatherForecastPresenter_Factory(Provider<WeatherVideoContract.Model> modelProvider,
      Provider<WeatherVideoContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WeatherForecastPresenter get() {
    // The presenter is built first and its fields injected afterwards, so the constructor cannot
    // rely on the error handler, application, image loader or app manager.
    WeatherForecastPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    WeatherForecastPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    WeatherForecastPresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
    WeatherForecastPresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    WeatherForecastPresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static WeatherForecastPresenter_Factory create(
      Provider<WeatherVideoContract.Model> modelProvider,
      Provider<WeatherVideoContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new WeatherForecastPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Builds the presenter from model and view only, without filling the four injected fields.
  public static WeatherForecastPresenter newInstance(WeatherVideoContract.Model model,
      WeatherVideoContract.View2 view) {
    return new WeatherForecastPresenter(model, view);
  }
}
