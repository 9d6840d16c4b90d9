/*
 * Supplies LifeindexDetailActivity with its presenter through DoubleCheck providers chained in the
 * constructor, so each object is made once per component, on the first inject.
 * LifeindexDetailModelFactory gets three AppComponent accessors, and the module turns that model
 * into the contract's Model. LifeindexDetailViewFactory reads the view from the module, and the
 * presenter takes model and view, then four app-wide fields.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.module.lifeindex.activity.LifeindexDetailActivity;
import com.module.lifeindex.contract.LifeindexDetailContract;
import com.module.lifeindex.di.component.LifeindexDetailComponent;
import com.module.lifeindex.di.module.LifeindexDetailModule;
import com.module.lifeindex.model.LifeindexDetailModel;
import com.module.lifeindex.presenter.LifeindexDetailPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger's LifeindexDetailComponent: the activity-scoped model and presenter of a life index's
 * detail page.
 */
public final class DaggerLifeindexDetailComponent implements LifeindexDetailComponent {
  private final Provider<LifeindexDetailPresenter> presenterProvider;

  private DaggerLifeindexDetailComponent(final LifeindexDetailModule module, final AppComponent appComponent) {
    Provider<LifeindexDetailModel> model = DoubleCheck.provider(LifeindexDetailModelFactory.create(
        appComponent::repositoryManager, appComponent::gson, appComponent::application));
    // A module method that returns null makes the first inject throw NullPointerException with
    // this message, instead of handing null to the presenter.
    Provider<LifeindexDetailContract.Model> modelProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideLifeindexDetailModel(model.get()), "Cannot return null from a non-@Nullable @Provides method"));
    Provider<LifeindexDetailContract.View> viewProvider = DoubleCheck.provider(LifeindexDetailViewFactory.create(module));
    this.presenterProvider = DoubleCheck.provider(() -> {
      LifeindexDetailPresenter instance = new LifeindexDetailPresenter(modelProvider.get(), viewProvider.get());
      // Each app-wide field is null-checked on the way in, so a null from the AppComponent
      // surfaces at the first inject with a message naming a component method.
      instance.mErrorHandler = Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
      instance.mApplication = Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
      instance.mImageLoader = Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
      instance.mAppManager = Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
      return instance;
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(LifeindexDetailActivity activity) {
    // Later calls return the presenter the provider already holds.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private LifeindexDetailModule lifeindexDetailModule;

    private AppComponent appComponent;

    /**
     * The private constructor leaves builder() as the only way in.
     */
    private Builder() {
    }

    public Builder lifeindexDetailModule(LifeindexDetailModule lifeindexDetailModule) {
      this.lifeindexDetailModule = Preconditions.checkNotNull(lifeindexDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * build returns the LifeindexDetailComponent interface and fails with IllegalStateException if
     * either the module or the AppComponent was never set.
     */
    public LifeindexDetailComponent build() {
      Preconditions.checkBuilderRequirement(lifeindexDetailModule, LifeindexDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLifeindexDetailComponent(lifeindexDetailModule, appComponent);
    }
  }
}
