/*
 * Dagger factory for FarmWorkModel: get asks the repository-manager provider for its current
 * instance and builds a new model around it on each call. create and provideFarmWorkModel let
 * generated component code build the factory or the model directly, without going through a
 * provider.
 */
package unnamed;

import com.jaldatec.agriculture.mvp.model.FarmWorkModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FarmWorkModelFactory implements Factory<FarmWorkModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public FarmWorkModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public FarmWorkModel get() {
    return provideFarmWorkModel(repositoryManagerProvider.get());
  }

  public static FarmWorkModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FarmWorkModelFactory(repositoryManagerProvider);
  }

  public static FarmWorkModel provideFarmWorkModel(IRepositoryManager repositoryManager) {
    return new FarmWorkModel(repositoryManager);
  }
}
