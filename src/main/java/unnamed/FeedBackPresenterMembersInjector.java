/*
 * Dagger member injection for a FeedBackPresenter. The injector holds four providers and, when
 * injectMembers runs, asks each one for a value and writes it into the matching presenter field.
 * The static inject methods each set one field. They can also be called on their own, with an
 * explicit value, without going through a provider.
 */
package unnamed;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.module.main.weather.modules.feedback.mvp.presenter.FeedBackPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class FeedBackPresenterMembersInjector implements MembersInjector<FeedBackPresenter> {
  /**
   * One provider per injected field, each fixed at construction. Each injectMembers call invokes
   * get() on every provider, so whether a presenter gets a shared or a fresh object depends on how
   * the provider is scoped.
   */
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public FeedBackPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static factory that passes the four providers straight to the constructor in the same order.
   * Dagger-built components use it in place of calling the constructor themselves.
   */
  public static MembersInjector<FeedBackPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new FeedBackPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Fields are filled in a fixed order: error handler, application, image loader, app manager. If
   * a provider throws, the fields after it in that order stay unset on this instance.
   */
  @Override
  public void injectMembers(FeedBackPresenter instance) {
    injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  /**
   * The annotation records the exact field this helper writes. The assignment is a direct field
   * write, so the presenter field must be reachable from this package.
   */
  @InjectedFieldSignature("com.module.main.weather.modules.feedback.mvp.presenter.FeedBackPresenter.mErrorHandler")
  public static void injectMErrorHandler(FeedBackPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.module.main.weather.modules.feedback.mvp.presenter.FeedBackPresenter.mApplication")
  public static void injectMApplication(FeedBackPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.module.main.weather.modules.feedback.mvp.presenter.FeedBackPresenter.mImageLoader")
  public static void injectMImageLoader(FeedBackPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.module.main.weather.modules.feedback.mvp.presenter.FeedBackPresenter.mAppManager")
  public static void injectMAppManager(FeedBackPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
