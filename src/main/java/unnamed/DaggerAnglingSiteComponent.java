/*
 * Wires the fishing site activity's presenter from an AnglingSiteModule and an AppComponent. The
 * constructor only chains providers. The model gets the repository manager plus gson and
 * application, and AnglingSiteModule_ProvideModelFactory turns it into the contract's model. The
 * module supplies the view, and the presenter takes both along with four app-wide fields.
 * DoubleCheck wraps every provider, so nothing is built before the first inject and each object is
 * then built once per component.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.weather.angling.slte.mvp.contract.AnglingSiteContract;
import com.weather.angling.slte.mvp.ui.activity.AnglingSiteActivity;
import com.weather.module_days.di.module.AnglingSiteModule;
import com.weather.module_days.mvp.model.AnglingSiteModel;
import com.weather.module_days.mvp.presenter.AnglingSitePresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger's component of the fishing site page: the activity-scoped model, view and presenter.
 */
public final class DaggerAnglingSiteComponent {
  private final Provider<AnglingSitePresenter> presenterProvider;

  private DaggerAnglingSiteComponent(final AnglingSiteModule module, final AppComponent appComponent) {
    Provider<AnglingSiteModel> model = DoubleCheck.provider(() -> {
      // A null repository manager throws NullPointerException here, on first use rather than at
      // build time.
      AnglingSiteModel instance = new AnglingSiteModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
      instance.mGson = appComponent.gson();
      instance.mApplication = appComponent.application();
      return instance;
    });
    Provider<AnglingSiteContract.Model> modelProvider = DoubleCheck.provider(AnglingSiteModule_ProvideModelFactory.create(module, model));
    Provider<AnglingSiteContract.View> viewProvider = DoubleCheck.provider(module::provideMainView);
    this.presenterProvider = DoubleCheck.provider(() -> {
      AnglingSitePresenter presenter = new AnglingSitePresenter(modelProvider.get(), viewProvider.get());
      presenter.mAppManager = appComponent.appManager();
      presenter.mImageLoader = appComponent.imageLoader();
      presenter.mApplication = appComponent.application();
      presenter.mErrorHandler = appComponent.rxErrorHandler();
      return presenter;
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calling inject again, or for another activity, hands over the same presenter, since the
   * provider keeps its first result.
   */
  public void inject(AnglingSiteActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private AnglingSiteModule anglingSiteModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder anglingSiteModule(AnglingSiteModule anglingSiteModule) {
      this.anglingSiteModule = Preconditions.checkNotNull(anglingSiteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are required: a missing one fails here with an IllegalStateException naming its
     * class, while a null passed to a setter fails at once.
     */
    public DaggerAnglingSiteComponent build() {
      Preconditions.checkBuilderRequirement(anglingSiteModule, AnglingSiteModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAnglingSiteComponent(anglingSiteModule, appComponent);
    }
  }
}
