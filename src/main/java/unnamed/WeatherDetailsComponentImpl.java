/*
 * Dagger component for the weather details fragment. The builder collects an AppComponent and the
 * fragment's view, build() checks that both were set, and the constructor wires the providers once
 * through initialize. App-wide dependencies are pulled from the AppComponent through small adapter
 * providers on each get. The model and presenter are wrapped in DoubleCheck, so each component
 * makes at most one of each, lazily, on first request. inject() hands that presenter to the
 * fragment's mPresenter field, and the model is built only when the presenter is first needed.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.model.WeatherdetailsModel;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.presenter.WeatherdetailsPresenter;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.ui.fragment.WeatherDetailsFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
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
public final class WeatherDetailsComponentImpl implements WeatherDetailsComponent {
  public final WeatherDetailsComponentImpl weatherDetailsComponentImpl = this;

  public Provider<WeatherDetailsContract.View2> viewProvider;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<WeatherdetailsModel> weatherDetailsModelProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<WeatherdetailsPresenter> presenterProvider;

  public WeatherDetailsComponentImpl(AppComponent appComponent,
      WeatherDetailsContract.View2 viewParam) {

    // All providers are assigned here, so the component is usable as soon as the constructor
    // returns.
    initialize(appComponent, viewParam);

  }

  public static WeatherDetailsComponent.WeatherDetailsComponentBuilder builder() {
    return new WeatherDetailsComponentBuilder();
  }

  /**
   * Order matters: each provider must exist before a factory that takes it is created, so the
   * app-level adapters come first, then the model, then the presenter that depends on the model.
   */
  private void initialize(final AppComponent appComponent,
      final WeatherDetailsContract.View2 viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck caches the first model the factory returns and reuses it for every later get on
    // this component; a new component gets a new model.
    this.weatherDetailsModelProvider = DoubleCheck.provider(WeatherDetailsModelModule_ProvideWeatherDetailsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns the very view passed to the builder on each get.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The presenter factory receives the model provider through a raw Provider cast; the presenter
    // is likewise cached by DoubleCheck, so repeated inject calls share one presenter.
    this.presenterProvider = DoubleCheck.provider(WeatherDetailsPresenterModule_ProvideWeatherDetailsPresenterFactory.create((Provider) weatherDetailsModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(WeatherDetailsFragment fragment) {
    injectWeatherDetailsFragment(fragment);
  }

  @CanIgnoreReturnValue
  private WeatherDetailsFragment injectWeatherDetailsFragment(WeatherDetailsFragment instance) {
    // Calling get here is what first constructs the presenter and, through its factory, the model;
    // later injections reuse the cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class WeatherDetailsComponentBuilder implements WeatherDetailsComponent.WeatherDetailsComponentBuilder {
    public WeatherDetailsContract.View2 view;

    public AppComponent appComponent;

    public WeatherDetailsComponentBuilder() {}

    @Override
    public WeatherDetailsComponentBuilder view(WeatherDetailsContract.View2 view) {
      // checkNotNull rejects a null view at once with a NullPointerException, rather than waiting
      // until build time.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WeatherDetailsComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WeatherDetailsComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type if view or
      // appComponent was never set, so build() fails before any wiring.
      Preconditions.checkBuilderRequirement(view, WeatherDetailsContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new WeatherDetailsComponentImpl(appComponent, view);
    }
  }

  public static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    public final AppComponent appComponent;

    public RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Nothing is cached here: every get asks the AppComponent again, and
      // checkNotNullFromComponent throws NullPointerException if it returns null; the other
      // adapter providers below work the same way.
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
}
