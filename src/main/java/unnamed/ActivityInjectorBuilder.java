/*
 * Builds LifeIndexTabComponent, whose private Component wires the life-index list's model, view
 * and presenter as lazy, memoizing providers. Both module and appComponent must be set before
 * build. The presenter's framework fields are filled by LifeIndexTabPresenter_MembersInjector,
 * which is handed method references into the AppComponent.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.module.lifeindex.activity.LifeIndexTabActivity;
import com.module.lifeindex.contract.LifeIndexTabContract;
import com.module.lifeindex.di.component.LifeIndexTabComponent;
import com.module.lifeindex.di.module.LifeIndexTabModule;
import com.module.lifeindex.model.LifeIndexTabModel;
import com.module.lifeindex.presenter.LifeIndexTabPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builder of Dagger's LifeIndexTabComponent: the activity-scoped model and presenter of the
 * life-index list. getInstance() starts a new builder.
 */
public final class ActivityInjectorBuilder {
  private LifeIndexTabModule module;

  private AppComponent appComponent;

  private ActivityInjectorBuilder() {
  }

  public static ActivityInjectorBuilder getInstance() {
    return new ActivityInjectorBuilder();
  }

  public ActivityInjectorBuilder module(LifeIndexTabModule module) {
    // A null module throws at once; build checks only for one that was never set.
    this.module = Preconditions.checkNotNull(module);
    return this;
  }

  public ActivityInjectorBuilder appComponent(AppComponent appComponent) {
    this.appComponent = Preconditions.checkNotNull(appComponent);
    return this;
  }

  public LifeIndexTabComponent build() {
    // A missing part makes build throw IllegalStateException.
    Preconditions.checkBuilderRequirement(module, LifeIndexTabModule.class);
    Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
    return new Component(module, appComponent);
  }

  private static final class Component implements LifeIndexTabComponent {
    private final Provider<LifeIndexTabPresenter> presenterProvider;

    private Component(final LifeIndexTabModule module, final AppComponent appComponent) {
      // DoubleCheck providers build their value once, under a lock, and then return the same
      // value, so a component makes at most one model, one view lookup and one presenter.
      Provider<LifeIndexTabModel> model = DoubleCheck.provider(() -> {
        LifeIndexTabModel instance = new LifeIndexTabModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
        instance.mGson = Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        instance.mApplication = Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        return instance;
      });
      // Whatever the module returns for the raw model is what the presenter receives; a null fails
      // here with the given message.
      Provider<LifeIndexTabContract.Model> modelProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideLifeIndexTabModel(model.get()), "Cannot return null from a non-@Nullable @Provides method"));
      Provider<LifeIndexTabContract.View> viewProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideLifeIndexTabView(), "Cannot return null from a non-@Nullable @Provides method"));
      // Passes the AppComponent getters as providers rather than as their values.
      MembersInjector<LifeIndexTabPresenter> presenterInjector = LifeIndexTabPresenter_MembersInjector.create(
          appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager);
      this.presenterProvider = DoubleCheck.provider(() -> {
        LifeIndexTabPresenter instance = new LifeIndexTabPresenter(modelProvider.get(), viewProvider.get());
        // Fields are injected after the constructor, so the constructor cannot rely on them.
        presenterInjector.injectMembers(instance);
        return instance;
      });
    }

    @Override
    public void inject(LifeIndexTabActivity activity) {
      // Repeated injects through one component get the same presenter.
      BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }
  }
}
