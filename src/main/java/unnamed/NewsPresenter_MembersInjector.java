/*
 * Dagger members injector that fills three fields of NewsPresenter: the RxErrorHandler, the
 * Application and the AppManager. The three providers are stored at construction. injectMembers
 * pulls one value from each in a fixed order: error handler, application, then app manager. It
 * passes each value to a static setter that assigns the field directly. The setters can also be
 * called on their own, and create is the static factory used to build the injector.
 */
package unnamed;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.module.main.weather.hotnews.presenter.NewsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class NewsPresenter_MembersInjector implements MembersInjector<NewsPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<AppManager> appManagerProvider;

  public NewsPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<NewsPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new NewsPresenter_MembersInjector(
        errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(NewsPresenter instance) {
    // The order only matters if one provider's get() depends on another's. Each field is assigned
    // independently.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Records which NewsPresenter field this setter targets. The body writes the field directly, so
   * it must be visible from this package.
   */
  @InjectedFieldSignature("com.module.main.weather.hotnews.presenter.NewsPresenter.mErrorHandler")
  public static void injectErrorHandler(NewsPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.module.main.weather.hotnews.presenter.NewsPresenter.mApplication")
  public static void injectApplication(NewsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.module.main.weather.hotnews.presenter.NewsPresenter.mAppManager")
  public static void injectAppManager(NewsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
