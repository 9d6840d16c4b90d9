/*
 * Fills four fields of an AlertWarnDetailPresenter from Dagger providers after the presenter has
 * been built. The providers are held from construction. Each injectMembers call asks every
 * provider for a value and hands it to a static setter that writes one field. The static setters
 * can also be called on their own with a ready value, which sets a single field without going
 * through this injector's providers.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.alertDetail.mvp.presenter.AlertWarnDetailPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class AlertWarnDetailPresenter_MembersInjector
    implements MembersInjector<AlertWarnDetailPresenter> {
  /**
   * Read on every injectMembers call and never cached here; whether successive calls get the same
   * RxErrorHandler depends on how the provider is scoped.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public AlertWarnDetailPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a new injector holding the four providers exactly as given; nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<AlertWarnDetailPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AlertWarnDetailPresenter_MembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(AlertWarnDetailPresenter instance) {
    // Fields are set in a fixed order, error handler first and app manager last. A provider that
    // throws leaves the fields after it unset on this instance.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.modules.alertDetail.mvp.presenter.AlertWarnDetailPresenter.mErrorHandler")
  public static void injectMErrorHandler(AlertWarnDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.modules.alertDetail.mvp.presenter.AlertWarnDetailPresenter.mApplication")
  public static void injectMApplication(AlertWarnDetailPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.modules.alertDetail.mvp.presenter.AlertWarnDetailPresenter.mImageLoader")
  public static void injectMImageLoader(AlertWarnDetailPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.modules.alertDetail.mvp.presenter.AlertWarnDetailPresenter.mAppManager")
  public static void injectMAppManager(AlertWarnDetailPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
