/*
 * Fills four fields of a PushSwitchPresenter that already exists. injectMembers() reads an
 * RxErrorHandler, an Application, an ImageLoader and an AppManager from the stored providers and
 * passes each one to a static setter that assigns it straight to the matching presenter field. The
 * constructor and create() only keep the providers; nothing is fetched until injectMembers() runs,
 * and each run fetches all four values again. The static setters can also be called one at a time
 * with values obtained elsewhere.
 */
package unnamed;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.module.main.weather.modules.settings.mvp.presenter.PushSwitchPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class PushSwitchPresenter_MembersInjector implements MembersInjector<PushSwitchPresenter> {
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public PushSwitchPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<PushSwitchPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new PushSwitchPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(PushSwitchPresenter instance) {
    // The four writes do not depend on each other; if a provider throws, the fields assigned
    // before it keep their new values and the later ones are left as they were.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  /**
   * The annotation names the fully qualified field this setter writes; since the presenter lives
   * in another package, that field has to stay public for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.module.main.weather.modules.settings.mvp.presenter.PushSwitchPresenter.mErrorHandler")
  public static void injectMErrorHandler(PushSwitchPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.module.main.weather.modules.settings.mvp.presenter.PushSwitchPresenter.mApplication")
  public static void injectMApplication(PushSwitchPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.module.main.weather.modules.settings.mvp.presenter.PushSwitchPresenter.mImageLoader")
  public static void injectMImageLoader(PushSwitchPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.module.main.weather.modules.settings.mvp.presenter.PushSwitchPresenter.mAppManager")
  public static void injectMAppManager(PushSwitchPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
