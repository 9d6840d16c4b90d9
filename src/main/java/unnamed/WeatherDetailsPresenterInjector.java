/*
 * Fills four dependency fields of a WeatherdetailsPresenter from Dagger providers. The constructor
 * or create stores the providers. Each injectMembers call fetches one value from each provider and
 * assigns them in a fixed order: error handler, application, image loader, app manager. Each
 * static inject method sets one field and can also be called alone.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.presenter.WeatherdetailsPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class WeatherDetailsPresenterInjector implements MembersInjector<WeatherdetailsPresenter> {
  /**
   * The providers are kept rather than their values, so each injection gets whatever a provider
   * returns at that moment, shared or new depending on its binding.
   */
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public WeatherDetailsPresenterInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a new injector holding the four providers; nothing is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<WeatherdetailsPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new WeatherDetailsPresenterInjector(
        rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(WeatherdetailsPresenter instance) {
    // Fields are set one at a time, so if a provider throws, the fields after it stay unset.
    injectErrorHandler(instance, rxErrorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The annotation names the exact presenter field this method writes. Direct assignment requires
   * that field to be visible from this package.
   */
  @InjectedFieldSignature("com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.presenter.WeatherdetailsPresenter.mErrorHandler")
  public static void injectErrorHandler(WeatherdetailsPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.presenter.WeatherdetailsPresenter.mApplication")
  public static void injectApplication(WeatherdetailsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.presenter.WeatherdetailsPresenter.mImageLoader")
  public static void injectImageLoader(WeatherdetailsPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.presenter.WeatherdetailsPresenter.mAppManager")
  public static void injectAppManager(WeatherdetailsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
