/*
 * Injects a WeatherPresenter's error handler, Application, image loader and AppManager after
 * construction. Each injectMembers call reads every provider once, in that order, and assigns the
 * results to the presenter's fields through the static helpers. Callers may also use a helper on
 * its own to set a single field.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.main.fragment.mvp.presenter.WeatherPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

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
public final class WeatherPresenterMembersInjector implements MembersInjector<WeatherPresenter> {
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  // Providers are only stored here; none is asked for a value until injectMembers runs.
  public WeatherPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  // Returns a new injector on each call; nothing is cached between calls.
  public static MembersInjector<WeatherPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new WeatherPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // If a provider throws, fields set before it stay set and the rest keep their previous values;
  // nothing is rolled back.
  @Override
  public void injectMembers(WeatherPresenter instance) {
    injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  // The annotation names the field this helper writes. The assignment stores whatever it is given,
  // null included.
  @InjectedFieldSignature("com.jaldatec.module.weather.main.mvp.presenter.WeatherPresenter.mErrorHandler")
  public static void injectMErrorHandler(WeatherPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.main.mvp.presenter.WeatherPresenter.mApplication")
  public static void injectMApplication(WeatherPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.main.mvp.presenter.WeatherPresenter.mImageLoader")
  public static void injectMImageLoader(WeatherPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.main.mvp.presenter.WeatherPresenter.mAppManager")
  public static void injectMAppManager(WeatherPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
