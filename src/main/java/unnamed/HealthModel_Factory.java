/*
 * Dagger factory for HealthModel. get asks the stored provider for a repository manager on every
 * call and builds a new model from it. create wraps a provider, and newInstance builds a model
 * from a manager it is handed directly.
 */
package unnamed;

import com.jess.arms.integration.IRepositoryManager;
import com.module.health.mvp.model.HealthModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HealthModel_Factory implements Factory<HealthModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public HealthModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HealthModel get() {
    return newInstance(repositoryManagerProvider.get());
  }

  public static HealthModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HealthModel_Factory(repositoryManagerProvider);
  }

  public static HealthModel newInstance(IRepositoryManager repositoryManager) {
    return new HealthModel(repositoryManager);
  }
}
