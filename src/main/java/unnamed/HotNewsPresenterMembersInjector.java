/*
 * Fills three framework fields of a HotNewsPresenter after it is constructed: the RxErrorHandler,
 * the Application and the AppManager. injectMembers asks each provider for a value on every call
 * and assigns the fields directly, in that fixed order, so those fields must be visible from this
 * package. Each static inject method sets one field and can also be called on its own; its
 * annotation records the field it writes.
 */
package unnamed;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.module.news.mvp.presenter.HotNewsPresenter;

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
public final class HotNewsPresenterMembersInjector implements MembersInjector<HotNewsPresenter> {
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<AppManager> appManagerProvider;

  public HotNewsPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  // Factory used in place of the constructor. It only stores the providers and calls none of them
  // until injectMembers runs.
  public static MembersInjector<HotNewsPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new HotNewsPresenterMembersInjector(rxErrorHandlerProvider, applicationProvider, appManagerProvider);
  }

  // get is called again for every instance, so whether separate presenters share these objects
  // depends on each provider's scope.
  @Override
  public void injectMembers(HotNewsPresenter instance) {
    injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  @InjectedFieldSignature("com.module.news.mvp.presenter.HotNewsPresenter.mErrorHandler")
  public static void injectMErrorHandler(HotNewsPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.module.news.mvp.presenter.HotNewsPresenter.mApplication")
  public static void injectMApplication(HotNewsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.module.news.mvp.presenter.HotNewsPresenter.mAppManager")
  public static void injectMAppManager(HotNewsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
