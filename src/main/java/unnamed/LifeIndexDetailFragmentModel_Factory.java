/*
 * Dagger factory that builds a LifeIndexDetailFragmentModel: it constructs one from the repository
 * manager provider, then fills its Gson and Application fields through the static methods of
 * LifeIndexDetailFragmentModel_MembersInjector.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.module.lifeindex.model.LifeIndexDetailFragmentModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LifeIndexDetailFragmentModel_Factory implements Factory<LifeIndexDetailFragmentModel> {
  // Providers are resolved only inside get, not at construction, so each one is called again for
  // every new model.
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public LifeIndexDetailFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LifeIndexDetailFragmentModel get() {
    // Constructor injection must come first because the field setters need an existing instance;
    // every get returns a new model, with no caching here.
    LifeIndexDetailFragmentModel instance = newInstance(repositoryManagerProvider.get());
    LifeIndexDetailFragmentModel_MembersInjector.injectMGson(instance, gsonProvider.get());
    LifeIndexDetailFragmentModel_MembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static LifeIndexDetailFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LifeIndexDetailFragmentModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  // Bypasses the providers and field injection, returning a model without setting its Gson and
  // Application fields.
  public static LifeIndexDetailFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new LifeIndexDetailFragmentModel(repositoryManager);
  }
}
