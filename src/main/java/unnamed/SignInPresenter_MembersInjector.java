/*
 * Dagger members injector that fills four fields of a SignInPresenter after construction.
 * injectMembers asks each provider for a value and assigns it through a static inject method, in
 * the order error handler, application, image loader, app manager. A component can also call the
 * static methods directly.
 */
package unnamed;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.weather.in.mvp.presenter.SignInPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class SignInPresenter_MembersInjector implements MembersInjector<SignInPresenter> {
  /**
   * Providers are stored rather than values, so each injectMembers call gets its values from them
   * anew; whether these are the same instances depends on the providers' scope.
   */
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public SignInPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static factory for generated components; it does the same as the constructor.
   */
  public static MembersInjector<SignInPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SignInPresenter_MembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SignInPresenter instance) {
    // Each provider's get runs just before its assignment, so a provider that throws leaves the
    // later fields unset.
    injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  /**
   * Names the target field so tooling can map this setter to it.
   */
  @InjectedFieldSignature("com.weather.in.mvp.presenter.SignInPresenter.mErrorHandler")
  public static void injectMErrorHandler(SignInPresenter instance, RxErrorHandler mErrorHandler) {
    // A direct field write from another package, so the target field must be public.
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.weather.in.mvp.presenter.SignInPresenter.mApplication")
  public static void injectMApplication(SignInPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.weather.in.mvp.presenter.SignInPresenter.mImageLoader")
  public static void injectMImageLoader(SignInPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.weather.in.mvp.presenter.SignInPresenter.mAppManager")
  public static void injectMAppManager(SignInPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
