/*
 * Wires the weather detail presenter into Weather15DetailFragment using Dagger. The builder
 * collects an AppComponent and a view, and the constructor builds a graph of providers from them;
 * inject then hands the fragment its presenter. The repository manager, Gson, Application and
 * other shared objects come from AppComponent through small adapter providers that query it on
 * every get. The model and presenter are wrapped so that each component creates them at most once.
 * Build must come before inject, and every injection from one component receives the same
 * presenter.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.weatherdetail.mvp.model.WeatherDetailModel;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.presenter.WeatherDetailPresenter;
import com.jaldatec.module.weather.modules.weatherdetail.mvp.ui.Weather15DetailFragment;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWeatherDetailComponent implements WeatherDetailComponent {
  public final DaggerWeatherDetailComponent self = this;

  public Provider<WeatherCityContract.View2> viewProvider;

  public Provider<IRepositoryManager> repositoryManagerProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<WeatherDetailModel> weatherDetailModelProvider;

  public Provider<RxErrorHandler> rxErrorHandlerProvider;

  public Provider<ImageLoader> imageLoaderProvider;

  public Provider<AppManager> appManagerProvider;

  public Provider<WeatherDetailPresenter> weatherDetailPresenterProvider;

  // Both dependencies have already been null-checked by the builder, so the provider graph is
  // complete once the constructor returns.
  public DaggerWeatherDetailComponent(AppComponent appComponent, WeatherCityContract.View2 viewParam) {

    initialize(appComponent, viewParam);


  }

  public static WeatherDetailComponent.Builder builder() {
    return new Builder();
  }

  // Order matters here: each factory captures the provider objects passed to it. Every provider
  // field must therefore be assigned before the factory that uses it is created, or that factory
  // would capture null.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent,
      final WeatherCityContract.View2 viewParam) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    this.gsonProvider = new GsonProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck keeps the first model it builds, so the presenter and every later lookup share
    // one model per component.
    this.weatherDetailModelProvider = DoubleCheck.provider(WeatherDetailModelFactory.create(repositoryManagerProvider,
        gsonProvider,
        applicationProvider));
    // The view is fixed at build time, and InstanceFactory hands back that same object on each
    // get.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
    this.appManagerProvider = new AppManagerProvider(appComponent);
    // The presenter is also cached by DoubleCheck and is built lazily on the first inject, not at
    // this point.
    this.weatherDetailPresenterProvider = DoubleCheck.provider(WeatherDetailPresenterFactory.create((Provider) weatherDetailModelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider));
  }

  // Entry point for the fragment. The presenter is resolved here, so the first call is what
  // creates both the model and the presenter.
  @Override
  public void inject(Weather15DetailFragment fragment) {
    injectFragment(fragment);
  }

  // Sets the fragment's mPresenter through the base fragment injector. A second fragment injected
  // by the same component receives the same presenter instance.
  @CanIgnoreReturnValue
  private Weather15DetailFragment injectFragment(Weather15DetailFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, weatherDetailPresenterProvider.get());
    return instance;
  }

  // Each setter rejects null at once with a NullPointerException. build then throws
  // IllegalStateException if either value was never set.
  public static final class Builder implements WeatherDetailComponent.Builder {
    public AppComponent appComponent;

    public WeatherCityContract.View2 view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(WeatherCityContract.View2 view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WeatherDetailComponent build() {
      Preconditions.checkBuilderRequirement(view, WeatherCityContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new DaggerWeatherDetailComponent(appComponent, view);
    }
  }

  // Each adapter provider below holds the AppComponent and calls its accessor on every get, so
  // sharing follows whatever AppComponent returns. A null result throws NullPointerException.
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
