/*
 * Dagger members injector for HealthPresenter: it holds a provider of RxErrorHandler and, when
 * injectMembers runs, fetches one handler from it and writes it straight into the presenter's
 * mErrorHandler field.
 */
package unnamed;

import com.module.health.mvp.prenseter.HealthPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class HealthPresenterMembersInjector implements MembersInjector<HealthPresenter> {
  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public HealthPresenterMembersInjector(Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<HealthPresenter> create(
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new HealthPresenterMembersInjector(rxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(HealthPresenter instance) {
    // get() is called on every injection, so whether presenters share one handler depends on how
    // the provider is scoped.
    injectMErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  @InjectedFieldSignature("com.module.health.mvp.prenseter.HealthPresenter.mErrorHandler")
  public static void injectMErrorHandler(HealthPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
