/*
 * Dagger members injector that fills four fields of an existing AlarmPresenter from providers: the
 * error handler, the application, the image loader and the app manager. A component builds it with
 * the four providers through create or the constructor, then calls injectMembers on each presenter
 * instance. Each static inject method writes one field and can be called on its own, without an
 * injector instance.
 */
package unnamed;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.module.alarm.mvp.presenter.AlarmPresenter;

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
public final class AlarmPresenter_MembersInjector implements MembersInjector<AlarmPresenter> {
  // Held for the injector's lifetime and asked again on every injection, so whether presenters
  // share one handler depends on how this provider is scoped.
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public AlarmPresenter_MembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  // Gives the same result as the constructor; the providers are only stored here and are not read
  // until injectMembers runs.
  public static MembersInjector<AlarmPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new AlarmPresenter_MembersInjector(rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(AlarmPresenter instance) {
    // Fields are set in this fixed order, with one get call per provider for each injected
    // instance.
    injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.module.alarm.mvp.presenter.AlarmPresenter.mErrorHandler")
  public static void injectMErrorHandler(AlarmPresenter instance, RxErrorHandler mErrorHandler) {
    // This is plain field assignment from another package, so the presenter's fields must be
    // public; a null argument is stored as it is.
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.module.alarm.mvp.presenter.AlarmPresenter.mApplication")
  public static void injectMApplication(AlarmPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.module.alarm.mvp.presenter.AlarmPresenter.mImageLoader")
  public static void injectMImageLoader(AlarmPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.module.alarm.mvp.presenter.AlarmPresenter.mAppManager")
  public static void injectMAppManager(AlarmPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
