/*
 * Builds the dependency graph for the alarm screen and injects its presenter into AlarmActivity.
 * Builder collects an AlarmModule and an AppComponent, and build() checks that both are present.
 * The constructor then runs initialize(), which wraps AppComponent getters in small Provider
 * classes and chains them through factories into one AlarmPresenter provider. The model, the
 * module's model and view bindings and the presenter are wrapped in DoubleCheck, so each is
 * created once per component on its first get() and then reused. The AppComponent-backed providers
 * are not cached here and ask AppComponent again on every get().
 */
package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.module.alarm.di.component.AlarmComponent;
import com.module.alarm.di.module.AlarmModule;
import com.module.alarm.mvp.activity.AlarmActivity;
import com.module.alarm.mvp.model.AlarmModel;
import com.module.alarm.mvp.presenter.AlarmPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmComponentImpl implements AlarmComponent {
  public final AlarmComponentImpl self = this;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<AlarmModel> alarmModelProvider;

  // AlarmContract.Model as the module produces it from alarmModelProvider; the presenter factory
  // receives this contract type rather than AlarmModel directly.
  public Provider<AlarmContract.Model> alarmPresenterDepsProvider;

  public Provider<AlarmContract.View> alarmDepsProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<AlarmPresenter> alarmPresenterProvider;

  public AlarmComponentImpl(AlarmModule alarmModuleParam, AppComponent appComponentParam) {

    initialize(alarmModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each factory captures the provider fields passed to it at this moment, so a
  // provider must be assigned before any line that hands it to a factory, or that factory would
  // hold null. Nothing is built yet; objects are created only when alarmPresenterProvider.get()
  // first runs and pulls in the model, the view and the AppComponent services.
  private void initialize(final AlarmModule alarmModuleParam, final AppComponent appComponentParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck turns the factory into a lazily created single instance for this component,
    // guarded by double-checked locking.
    this.alarmModelProvider = DoubleCheck.provider(AlarmModel_Factory.create(repositoryManagerProvider,gsonProvider,applicationProvider));
    this.alarmPresenterDepsProvider = DoubleCheck.provider(AlarmModule_ProvideAlarmModelFactory.create(alarmModuleParam,alarmModelProvider));
    this.alarmDepsProvider = DoubleCheck.provider(AlarmModule_ProvideAlarmViewFactory.create(alarmModuleParam));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // applicationProvider is shared with the model factory above; because it is not cached, each
    // consumer gets whatever AppComponent.application() returns at the moment of its call.
    this.alarmPresenterProvider = DoubleCheck.provider(AlarmPresenter_Factory.create(alarmPresenterDepsProvider, alarmDepsProvider, rxErrorHandlerProvider,applicationProvider,imageLoaderProvider,appManagerProvider));
  }

  @Override
  public void inject(AlarmActivity alarmActivity) {
    injectAlarmActivity(alarmActivity);
  }

  // Sets the activity's mPresenter through BaseActivity's member injector; because the presenter
  // provider is DoubleCheck-wrapped, repeated inject calls on one component hand the same
  // AlarmPresenter to every activity passed in.
  @CanIgnoreReturnValue
  private AlarmActivity injectAlarmActivity(AlarmActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, alarmPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    public AlarmModule alarmModule;

    public AppComponent appComponent;

    public Builder() {
    }

    public Builder alarmModule(AlarmModule alarmModule) {
      this.alarmModule = Preconditions.checkNotNull(alarmModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called first: checkBuilderRequirement throws
     * IllegalStateException naming the missing class, and the setters throw NullPointerException
     * on a null argument, so a built component never holds a null module or AppComponent.
     */
    public AlarmComponent build() {
      Preconditions.checkBuilderRequirement(alarmModule, AlarmModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AlarmComponentImpl(alarmModule, appComponent);
    }
  }

  // Each nested provider below has the same shape: it keeps the AppComponent and forwards get() to
  // one accessor, and checkNotNullFromComponent throws NullPointerException if that accessor
  // returns null, so a missing app-level binding shows up at first use rather than at build time.
  public static final class ImageLoaderProvider implements Provider<ImageLoader> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNullFromComponent(appComponent.imageLoader());
    }
  }

  public static final class AppManagerProvider implements Provider<AppManager> {
    public final AppComponent appComponent;

    public AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.appManager());
    }
  }

  public static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
    }
  }

  public static final class GsonProvider implements Provider<Gson> {
    public final AppComponent appComponent;

    public GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNullFromComponent(appComponent.gson());
    }
  }

  public static final class ApplicationProvider implements Provider<Application> {
    public final AppComponent appComponent;

    public ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.application());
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
