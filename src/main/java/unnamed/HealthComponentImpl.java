/*
 * Dagger component for the health screen. The builder requires an AppComponent and a view.
 * initialize() then builds the providers in dependency order: repository manager and error handler
 * come from AppComponent, the view is a fixed instance, and the model and presenter are wrapped in
 * DoubleCheck, so each is created once per component. inject() places that presenter into a
 * HealthFragment through the base fragment's members injector.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.module.health.fragment.HealthFragment;
import com.module.health.mvp.model.HealthModel;
import com.module.health.mvp.prenseter.HealthPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class HealthComponentImpl implements HealthComponent {
  public final HealthComponentImpl healthComponentImpl = this;

  public Provider<HealthPresenter> healthPresenterProvider;

  public Provider<HealthModel> healthModelProvider;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<HealthContract.View> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public HealthComponentImpl(AppComponent appComponentParam, HealthContract.View viewParam) {

    initialize(appComponentParam, viewParam);

  }

  public static HealthComponent.HealthComponentBuilder builder() {
    return new HealthComponentBuilder();
  }

  private void initialize(final AppComponent appComponentParam, final HealthContract.View viewParam) {
    // This provider asks AppComponent on every get(), but the DoubleCheck model below calls it
    // only once.
    this.repositoryManagerProvider=new RepositoryManagerProvider(appComponentParam);
    // DoubleCheck memoizes, so every get() on this component returns the same HealthModel.
    this.healthModelProvider = DoubleCheck.provider(HealthModel_Factory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    // Must come after the model, view and error-handler providers are set, since the factory
    // captures them here.
    this.healthPresenterProvider=DoubleCheck.provider(HealthPresenter_Factory.create(viewProvider, (Provider) healthModelProvider, rxErrorHandlerProvider));
  }

  @CanIgnoreReturnValue
  private HealthFragment injectHealthFragment(HealthFragment instance) {
    // Fragments injected by the same component share one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, healthPresenterProvider.get());

    return instance;
  }

  @Override
  public void inject(HealthFragment fragment) {
injectHealthFragment(fragment);
  }

  public static final class HealthComponentBuilder implements HealthComponent.HealthComponentBuilder {
    public AppComponent appComponent;

    public  HealthContract.View view;

    @Override
    public HealthComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects null at once instead of at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HealthComponentBuilder view(HealthContract.View view) {
      this.view=Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HealthComponent build() {
      // build() throws IllegalStateException if view or appComponent was never set.
      Preconditions.checkBuilderRequirement(view, HealthContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HealthComponentImpl(appComponent, view);
    }
  }

  public static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException if AppComponent returns null.
      return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
    }
  }

  public static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    public final AppComponent appComponent;

    public RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler());
    }
  }
}
