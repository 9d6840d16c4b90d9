/*
 * Supplies AirQualityModel instances to Dagger through its Factory interface. get() builds the
 * model from the repository manager, then passes the Gson and Application values from their
 * providers to AirQualityModelMembersInjector for that same instance before returning it. Each
 * get() call reads all three providers again and constructs a new model. create() and
 * provideModel() are static entry points, and provideModel() alone does none of the member
 * injection.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.airquality.mvp.model.AirQualityModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AirQualityModelFactory implements Factory<AirQualityModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public AirQualityModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AirQualityModel get() {
    // Construction has to come first because both injector calls need an existing instance; a
    // model taken straight from provideModel() has received neither value.
    AirQualityModel instance = provideModel(repositoryManagerProvider.get());
    AirQualityModelMembersInjector.injectGson(instance, gsonProvider.get());
    AirQualityModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static AirQualityModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AirQualityModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Used by get() and callable on its own when only the repository manager is available.
   */
  public static AirQualityModel provideModel(IRepositoryManager repositoryManager) {
    return new AirQualityModel(repositoryManager);
  }
}
