/*
 * Dagger factory that builds a new HealthPresenter on every get call. It constructs the presenter
 * from the view and model providers, then sets the RxErrorHandler field through
 * HealthPresenterMembersInjector. Field injection runs after construction, so the error handler is
 * not yet set while the constructor runs.
 */
package unnamed;

import com.module.health.mvp.prenseter.HealthPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class HealthPresenter_Factory implements Factory<HealthPresenter> {
  /**
   * Supplies the HealthContract.View that newInstance passes to the constructor.
   */
  public final Provider<HealthContract.View> presenterProvider;

  public final Provider<HealthContract.Model> modelProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public HealthPresenter_Factory(Provider<HealthContract.View> presenterProvider,
      Provider<HealthContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HealthPresenter get() {
    HealthPresenter instance = newInstance(presenterProvider.get(), modelProvider.get());
    HealthPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static HealthPresenter_Factory create(
      Provider<HealthContract.View> presenterProvider,
      Provider<HealthContract.Model> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new HealthPresenter_Factory(presenterProvider, modelProvider, errorHandlerProvider);
  }

  public static HealthPresenter newInstance(HealthContract.View view,
      HealthContract.Model model) {
    // The constructor takes the model first and the view second, the reverse of this method's
    // parameter order.
    return new HealthPresenter(model, view);
  }
}
