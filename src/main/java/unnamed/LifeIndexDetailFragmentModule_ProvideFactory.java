/*
 * Supplies the life index detail model. create wraps a module and a model provider, and get
 * fetches a model and routes it through the static provideModel, which calls the module's provide
 * method. Because provideModel is static, it can also be called with a module directly, without a
 * factory instance.
 */
package unnamed;

import com.module.lifeindex.di.module.LifeIndexDetailFragmentModule;
import com.module.lifeindex.model.LifeIndexDetailFragmentModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds the model binding through the module, taking a model from modelProvider on
 * every get().
 */
@DaggerGenerated
public final class LifeIndexDetailFragmentModule_ProvideFactory implements Factory<LifeIndexDetailFragmentContract.LifeIndexDetailModel> {
  public final LifeIndexDetailFragmentModule module;

  public final Provider<LifeIndexDetailFragmentModel> modelProvider;

  public LifeIndexDetailFragmentModule_ProvideFactory(LifeIndexDetailFragmentModule module,
      Provider<LifeIndexDetailFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LifeIndexDetailFragmentContract.LifeIndexDetailModel get() {
    return provideModel(module, modelProvider.get());
  }

  public static LifeIndexDetailFragmentModule_ProvideFactory create(
      LifeIndexDetailFragmentModule module,
      Provider<LifeIndexDetailFragmentModel> modelProvider) {
    return new LifeIndexDetailFragmentModule_ProvideFactory(module, modelProvider);
  }

  public static LifeIndexDetailFragmentContract.LifeIndexDetailModel provideModel(
      LifeIndexDetailFragmentModule instance, LifeIndexDetailFragmentModel model) {
    // Throws if the module's provide method returns null, because this binding must not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideLifeIndexDetailFragmentModel(model));
  }
}
