/*
 * Dagger members injector that fills four fields of a WeatherPresenter from providers.
 * injectMembers takes one value from each provider, in the order error handler, application, image
 * loader, app manager. It writes them through static per-field methods that can also be called on
 * their own. The fields are assigned directly from another package, so they must be public.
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
public final class WeatherPresenterMembersInjector2 implements MembersInjector<WeatherPresenter> {
  /**
   * Each provider is asked once per injectMembers call, so an unscoped provider can hand each
   * presenter a new instance.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public WeatherPresenterMembersInjector2(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static factory with the same provider order as the constructor.
   */
  public static MembersInjector<WeatherPresenter> create(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new WeatherPresenterMembersInjector2(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(WeatherPresenter instance) {
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  /**
   * Records the fully qualified target field name for Dagger's metadata; the assignment below is
   * all that happens at runtime.
   */
  @InjectedFieldSignature("com.jaldatec.module.weather.main.fragment.mvp.presenter.WeatherPresenter.mErrorHandler")
  public static void injectMErrorHandler(WeatherPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.main.fragment.mvp.presenter.WeatherPresenter.mApplication")
  public static void injectMApplication(WeatherPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.main.fragment.mvp.presenter.WeatherPresenter.mImageLoader")
  public static void injectMImageLoader(WeatherPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.main.fragment.mvp.presenter.WeatherPresenter.mAppManager")
  public static void injectMAppManager(WeatherPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
