/*
 * Dagger-built component that supplies a WaterDetailActivity with its presenter. The builder
 * collects the view and the AppComponent, build() checks that both were set, and the constructor
 * wires the providers once. App-wide objects are read from the AppComponent on each request, and
 * the view is a fixed instance. The model and presenter are cached, so each component yields at
 * most one of each. inject() then pulls the presenter and stores it on the activity.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.waterDetail.mvp.model.WaterDetailModel;
import com.jaldatec.module.weather.modules.waterDetail.mvp.presenter.WaterDetailPresenter;
import com.jaldatec.module.weather.modules.waterDetail.mvp.ui.WaterDetailActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWaterDetailComponent implements WaterDetailComponent {
  public final DaggerWaterDetailComponent waterDetailComponent = this;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  // Memoized by DoubleCheck: the first get() builds the model from the repository manager, Gson
  // and Application providers, and later calls return that same instance.
  public Provider<WaterDetailModel> waterDetailModelProvider;

  public Provider<WaterDetailContract.WaterDetailView> viewProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  // Memoized like the model; its factory takes the model, view, error handler, application, image
  // loader and app manager providers.
  public Provider<WaterDetailPresenter> presenterProvider;

  // Public, but normally reached through builder(), which validates both arguments first.
  public DaggerWaterDetailComponent(AppComponent appComponentParam,
      WaterDetailContract.WaterDetailView viewParam) {
    initialize(appComponentParam, viewParam);

  }

  public static WaterDetailComponent.WaterDetailComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final WaterDetailContract.WaterDetailView viewParam) {
    // Providers are created in dependency order: the model and presenter factories capture
    // provider fields, so those fields must be assigned before the factories that take them.
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.waterDetailModelProvider = DoubleCheck.provider(WaterDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The view given to the builder becomes a provider that always returns that same instance.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
    this.appManagerProvider = new AppManagerProvider(appComponentParam);
    // The model provider goes through a raw Provider cast to fit the factory's parameter type.
    this.presenterProvider = DoubleCheck.provider(WaterDetailPresenter_Factory.create((Provider) waterDetailModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(WaterDetailActivity activity) {
    // Delegates to injectPresenter; the activity receives the component's single cached presenter,
    // so injecting twice hands over the same object.
    injectPresenter(activity);
  }

  @CanIgnoreReturnValue
  private WaterDetailActivity injectPresenter(WaterDetailActivity instance) {
    // presenterProvider.get() creates the presenter on first use, pulling the model and the other
    // dependencies through their providers.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  // Each setter rejects null at once; build() then fails if either setter was never called, naming
  // the missing type.
  public static final class Builder implements WaterDetailComponent.WaterDetailComponentBuilder {
    public WaterDetailContract.WaterDetailView view;

    public AppComponent appComponent;

    @Override
    public Builder view(
        WaterDetailContract.WaterDetailView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WaterDetailComponent build() {
      Preconditions.checkBuilderRequirement(view, WaterDetailContract.WaterDetailView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWaterDetailComponent(appComponent, view);
    }
  }

  // Each nested provider holds the AppComponent and asks it again on every get(); a null return
  // raises an error instead of passing null on.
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
}
