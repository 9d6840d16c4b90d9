/*
 * Sets four framework fields on a WeatherDetailPresenter once it exists: the error handler, the
 * Application, the image loader and the AppManager. injectMembers pulls one value from each
 * provider per call, in that order, and writes it straight into the matching field, so no setter
 * or constructor parameter is involved. The static per-field methods each handle one field, and
 * injectMembers delegates to them.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.weatherdetail.mvp.presenter.WeatherDetailPresenter;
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
public final class WeatherDetailPresenterMembersInjector implements MembersInjector<WeatherDetailPresenter> {
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public WeatherDetailPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  // Static factory taking the same arguments as the constructor. All four provider types differ,
  // so passing them in the wrong order fails to compile.
  public static MembersInjector<WeatherDetailPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new WeatherDetailPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Every call invokes get on all four providers, and each provider decides whether presenters
  // share its object. A provider that throws leaves the earlier fields set and the later ones
  // untouched.
  @Override
  public void injectMembers(WeatherDetailPresenter instance) {
    injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  // No null check is made; a null from the provider is stored as is.
  @InjectedFieldSignature("com.jaldatec.module.weather.modules.weatherdetail.mvp.presenter.WeatherDetailPresenter.mErrorHandler")
  public static void injectMErrorHandler(WeatherDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.modules.weatherdetail.mvp.presenter.WeatherDetailPresenter.mApplication")
  public static void injectMApplication(WeatherDetailPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.modules.weatherdetail.mvp.presenter.WeatherDetailPresenter.mImageLoader")
  public static void injectMImageLoader(WeatherDetailPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.modules.weatherdetail.mvp.presenter.WeatherDetailPresenter.mAppManager")
  public static void injectMAppManager(WeatherDetailPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
