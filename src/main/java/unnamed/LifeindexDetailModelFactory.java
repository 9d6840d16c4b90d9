/*
 * Dagger factory that builds a new LifeindexDetailModel on every get(): constructor injection with
 * the repository manager, then field injection of Gson and Application through the members
 * injector.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.module.lifeindex.model.LifeindexDetailModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class LifeindexDetailModelFactory implements Factory<LifeindexDetailModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public LifeindexDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LifeindexDetailModel get() {
    // The instance exists before its fields are set, so Gson and Application are null until the
    // next two lines run.
    LifeindexDetailModel instance = newInstance(repositoryManagerProvider.get());
    LifeindexDetailModel_MembersInjector.injectGson(instance, gsonProvider.get());
    LifeindexDetailModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static LifeindexDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LifeindexDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Performs constructor injection only; a caller using this directly must set Gson and
   * Application itself.
   */
  public static LifeindexDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new LifeindexDetailModel(repositoryManager);
  }
}
