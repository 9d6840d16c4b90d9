/*
 * Gives MajorWeatherFragment a MainPresenter built from a MainModule and an AppComponent. The
 * constructor links DoubleCheck providers: a MainModel with the repository manager plus gson and
 * application, the module's provideMainModel over it, the module's view, then the presenter with
 * four app-wide fields. Every object is created once per component and only when inject first asks
 * for it.
 */
package unnamed;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.weather.majorweather.di.component.MainComponent;
import com.weather.majorweather.di.module.MainModule;
import com.weather.majorweather.mvp.contract.MainContract;
import com.weather.majorweather.mvp.model.MainModel;
import com.weather.majorweather.mvp.presenter.MainPresenter;
import com.weather.majorweather.mvp.ui.fragment.MajorWeatherFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger's MainComponent of the major weather page: the model, view and presenter of the fragment.
 */
public final class DaggerMainComponent implements MainComponent {
  private final Provider<MainPresenter> presenterProvider;

  private DaggerMainComponent(final MainModule module, final AppComponent appComponent) {
    Provider<MainModel> model = DoubleCheck.provider(() -> {
      // Only the repository manager is null-checked; the other AppComponent values are assigned as
      // returned.
      MainModel instance = new MainModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
      instance.mGson = appComponent.gson();
      instance.mApplication = appComponent.application();
      return instance;
    });
    // The module receives the built MainModel, and its return value is what the presenter sees as
    // MainContract.Model, with no null check.
    Provider<MainContract.Model> modelProvider = DoubleCheck.provider(() -> module.provideMainModel(model.get()));
    Provider<MainContract.View> viewProvider = DoubleCheck.provider(module::provideMainView);
    this.presenterProvider = DoubleCheck.provider(() -> {
      MainPresenter presenter = new MainPresenter(modelProvider.get(), viewProvider.get());
      presenter.mErrorHandler = appComponent.rxErrorHandler();
      presenter.mApplication = appComponent.application();
      presenter.mImageLoader = appComponent.imageLoader();
      presenter.mAppManager = appComponent.appManager();
      return presenter;
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MajorWeatherFragment fragment) {
    // Fragments take the presenter through BaseFragment_MembersInjector, and every call gets the
    // same cached instance.
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException naming whichever of MainModule or AppComponent is unset.
     */
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainComponent(mainModule, appComponent);
    }
  }
}
