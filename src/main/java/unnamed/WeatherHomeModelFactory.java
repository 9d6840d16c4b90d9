/*
 * Dagger factory that builds WeatherHomeModel in two steps. The repository manager goes through
 * the constructor, then Gson and Application are set as fields through
 * WeatherHomeModel_MembersInjector. Each get call builds a new model from fresh provider values.
 * create wraps three providers in a factory, and newInstance runs only the constructor step.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.main.fragment.mvp.model.WeatherHomeModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class WeatherHomeModelFactory implements Factory<WeatherHomeModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public WeatherHomeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WeatherHomeModel get() {
    // Fields are injected after construction, so the WeatherHomeModel constructor cannot rely on
    // mGson or mApplication being set yet.
    WeatherHomeModel instance = newInstance(repositoryManagerProvider.get());
    WeatherHomeModel_MembersInjector.injectMGson(instance, gsonProvider.get());
    WeatherHomeModel_MembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static WeatherHomeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WeatherHomeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  // This performs no member injection, so a caller using it directly must set Gson and Application
  // itself.
  public static WeatherHomeModel newInstance(IRepositoryManager repositoryManager) {
    return new WeatherHomeModel(repositoryManager);
  }
}
