/*
 * Supplies AqiMapModel instances to Dagger through its Factory interface. get() builds the model
 * from the repository manager, then passes the Gson and Application values from their providers to
 * AqiMapModelMembersInjector for that instance before returning it. Each get() call reads the
 * three providers again and constructs a new model. create() and provideModel() are static entry
 * points, and provideModel() alone skips the member injection.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.aqimap.mvp.model.AqiMapModel;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AqiMapModelFactory implements Factory<AqiMapModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public AqiMapModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AqiMapModel get() {
    // Construction must come before the two injector calls, which need an existing instance; a
    // model from provideModel() alone has received neither value.
    AqiMapModel instance = provideModel(repositoryManagerProvider.get());
    AqiMapModelMembersInjector.injectGson(instance, gsonProvider.get());
    AqiMapModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static AqiMapModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AqiMapModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AqiMapModel provideModel(IRepositoryManager repositoryManager) {
    return new AqiMapModel(repositoryManager);
  }
}
