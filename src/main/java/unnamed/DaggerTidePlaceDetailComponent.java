/*
 * Gives a tide place detail fragment its presenter. The constructor only chains providers: the
 * model provider fills a TidePlaceDetailModel from the AppComponent, the module maps it to the
 * contract model and supplies the view, and the presenter provider combines both. Nothing is built
 * until inject first calls presenterProvider.get.
 */
package unnamed;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.module.tide.di.component.TidePlaceDetailComponent;
import com.module.tide.di.module.TidePlaceDetailModule;
import com.module.tide.fragment.TidePlaceDetailFragment;
import com.module.tide.model.TidePlaceDetailModel;
import com.module.tide.presenter.TidePlaceDetailPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger's TidePlaceDetailComponent: the fragment-scoped model and presenter of a port's page.
 */
public final class DaggerTidePlaceDetailComponent implements TidePlaceDetailComponent {
  private final Provider<TidePlaceDetailPresenter> presenterProvider;

  private DaggerTidePlaceDetailComponent(final TidePlaceDetailModule module, final AppComponent appComponent) {
    // DoubleCheck.provider keeps its first result, so each provider here creates its object at
    // most once per component, and a second fragment injected through it gets the same presenter.
    Provider<TidePlaceDetailModel> model = DoubleCheck.provider(() -> {
      // A null repository manager, Gson or Application from the AppComponent fails here with the
      // message shown, rather than later inside the model.
      TidePlaceDetailModel instance = new TidePlaceDetailModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
      instance.mGson = Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
      instance.mApplication = Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
      return instance;
    });
    Provider<TidePlaceDetailContract.Model> modelProvider = DoubleCheck.provider(TidePlaceDetailModelFactory.create(module, model));
    // The module is asked for the view only once and the result is cached; a null view fails at
    // the first get.
    Provider<TidePlaceDetailContract.View2> viewProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideTidePlaceDetailView(), "Cannot return null from a non-@Nullable @Provides method"));
    this.presenterProvider = DoubleCheck.provider(() -> new TidePlaceDetailPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TidePlaceDetailFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private TidePlaceDetailModule tidePlaceDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder tidePlaceDetailModule(TidePlaceDetailModule tidePlaceDetailModule) {
      this.tidePlaceDetailModule = Preconditions.checkNotNull(tidePlaceDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both the module and the AppComponent must have been set; checkBuilderRequirement throws and
     * names the missing class.
     */
    public TidePlaceDetailComponent build() {
      Preconditions.checkBuilderRequirement(tidePlaceDetailModule, TidePlaceDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTidePlaceDetailComponent(tidePlaceDetailModule, appComponent);
    }
  }
}
