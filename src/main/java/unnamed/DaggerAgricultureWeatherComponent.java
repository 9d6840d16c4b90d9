/*
 * Wires the dependency graph for the agriculture weather screen. The builder collects a view and
 * an AppComponent, initialize turns them into providers, and inject hands the activity a
 * FarmWorkPresenter through the base activity's member injector. The repository manager and error
 * handler are read from the AppComponent on each request through two small adapter providers. The
 * model and presenter are wrapped in DoubleCheck, so each component instance builds them once and
 * reuses them for every injection.
 */
package unnamed;

import com.jaldatec.agriculture.activity.AgricultureWeatherActivity;
import com.jaldatec.agriculture.mvp.model.FarmWorkModel;
import com.jaldatec.agriculture.mvp.presenter.FarmWorkPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class DaggerAgricultureWeatherComponent implements AgricultureComponent {
  public final DaggerAgricultureWeatherComponent self = this;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<FarmWorkModel> farmWorkModelProvider;

  public Provider<FarmWorkContract.FarmWorkView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<FarmWorkPresenter> farmWorkPresenterProvider;

  public DaggerAgricultureWeatherComponent(AppComponent appComponentParam,
      FarmWorkContract.FarmWorkView viewParam) {

    initialize(appComponentParam, viewParam);

  }

  public static AgricultureComponent.Builder builder() {
    return new AgricultureWeatherComponentBuilder();
  }

  /**
   * Order matters because each provider must exist before the factories that take it. The model
   * provider follows the repository manager provider, and the presenter provider comes last, after
   * the model, view and error handler providers.
   */
  private void initialize(final AppComponent appComponentParam,
      final FarmWorkContract.FarmWorkView viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.farmWorkModelProvider = DoubleCheck.provider(FarmWorkModelFactory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.farmWorkPresenterProvider = DoubleCheck.provider(FarmWorkPresenterFactory.create(farmWorkModelProvider, viewProvider, rxErrorHandlerProvider));
  }

  @CanIgnoreReturnValue
  private AgricultureWeatherActivity injectAgricultureWeatherActivity(
      AgricultureWeatherActivity instance) {
    // get on the DoubleCheck provider builds the presenter on the first injection and returns the
    // same object on later ones.
    BaseActivity_MembersInjector.injectMPresenter(instance, farmWorkPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AgricultureWeatherActivity activity) {
    injectAgricultureWeatherActivity(activity);
  }

  public static final class AgricultureWeatherComponentBuilder implements AgricultureComponent.Builder {
    public FarmWorkContract.FarmWorkView view;

    public AppComponent appComponent;

    @Override
    public AgricultureWeatherComponentBuilder appComponent(AppComponent appComponent) {
      // A null argument throws at once, so a missing dependency surfaces at the setter rather than
      // later.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AgricultureWeatherComponentBuilder view(FarmWorkContract.FarmWorkView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AgricultureComponent build() {
      // Throws IllegalStateException naming the type if view or appComponent was never set before
      // build.
      Preconditions.checkBuilderRequirement(view, FarmWorkContract.FarmWorkView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAgricultureWeatherComponent(appComponent, view);
    }
  }

  public static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Calls repositoryManager on every get and throws if the AppComponent returns null.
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
