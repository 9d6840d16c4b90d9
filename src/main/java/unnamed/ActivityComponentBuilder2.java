/*
 * Implements TideDetailActivityComponent by wiring the tide page's model, view and presenter as
 * lazy, memoizing providers. Nothing is built until inject first asks for the presenter, which
 * pulls the view and the model, itself built from the AppComponent's repository manager, Gson and
 * application. After that, each provider returns its first result.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.module.tide.activity.TideDetailActivity;
import com.module.tide.contract.TideDetailActivityContract;
import com.module.tide.di.component.TideDetailActivityComponent;
import com.module.tide.di.module.TideDetailActivityModule;
import com.module.tide.model.TideDetailActivityModel;
import com.module.tide.presenter.TideDetailActivityPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger's TideDetailActivityComponent: the activity-scoped model and presenter of the tide page.
 */
public final class ActivityComponentBuilder2 implements TideDetailActivityComponent {
  /**
   * Contract-typed model: the raw model after provideTideDetailActivityModel has passed it through
   * or wrapped it.
   */
  private final Provider<TideDetailActivityContract.Model> modelProvider;

  private final Provider<TideDetailActivityContract.View> viewProvider;

  private final Provider<TideDetailActivityPresenter> presenterProvider;

  private ActivityComponentBuilder2(final TideDetailActivityModule module, final AppComponent appComponent) {
    // DoubleCheck makes each provider build its value once, under a lock, and return that value
    // afterwards.
    Provider<TideDetailActivityModel> model = DoubleCheck.provider(() -> {
      // A null from the AppComponent fails here with a NullPointerException carrying the message,
      // instead of surfacing later inside the model.
      TideDetailActivityModel instance = new TideDetailActivityModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
      instance.mGson = Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
      instance.mApplication = Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
      return instance;
    });
    this.modelProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideTideDetailActivityModel(model.get()), "Cannot return null from a non-@Nullable @Provides method"));
    // The view comes from the module, wrapped so provideTideDetailActivityView runs at most once.
    this.viewProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.provideTideDetailActivityView(), "Cannot return null from a non-@Nullable @Provides method"));
    this.presenterProvider = DoubleCheck.provider(() -> {
      // The four framework fields are assigned after construction, each null-checked the same way.
      TideDetailActivityPresenter instance = new TideDetailActivityPresenter(modelProvider.get(), viewProvider.get());
      instance.mErrorHandler = Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
      instance.mAppManager = Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
      instance.mApplication = Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
      instance.mImageLoader = Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
      return instance;
    });
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TideDetailActivity activity) {
    // Each call returns the memoized presenter, so two activities injected through one component
    // share it.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
  }

  public static final class Builder {
    private TideDetailActivityModule tideDetailActivityModule;

    private AppComponent appComponent;

    /**
     * Private: a builder comes only from builder().
     */
    private Builder() {
    }

    public Builder tideDetailActivityModule(TideDetailActivityModule tideDetailActivityModule) {
      this.tideDetailActivityModule = Preconditions.checkNotNull(tideDetailActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TideDetailActivityComponent build() {
      // Both parts are required; a missing one makes build throw IllegalStateException.
      Preconditions.checkBuilderRequirement(tideDetailActivityModule, TideDetailActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ActivityComponentBuilder2(tideDetailActivityModule, appComponent);
    }
  }
}
