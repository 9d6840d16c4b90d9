/*
 * Dagger factory for the angling-site contract model: get() takes a new AnglingSiteModel from the
 * provider and passes it to the module's provideMainModel, then returns that result.
 */
package unnamed;

import com.weather.angling.slte.mvp.contract.AnglingSiteContract;
import com.weather.module_days.di.module.AnglingSiteModule;
import com.weather.module_days.mvp.model.AnglingSiteModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AnglingSiteModule_ProvideModelFactory implements Factory<AnglingSiteContract.Model> {
  public final AnglingSiteModule module;

  public final Provider<AnglingSiteModel> modelProvider;

  public AnglingSiteModule_ProvideModelFactory(AnglingSiteModule module,
      Provider<AnglingSiteModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The static create and provideModel let a component build or call this binding without using
   * the constructor.
   */
  public static AnglingSiteModule_ProvideModelFactory create(AnglingSiteModule module,
      Provider<AnglingSiteModel> modelProvider) {
    return new AnglingSiteModule_ProvideModelFactory(module, modelProvider);
  }

  public static AnglingSiteContract.Model provideModel(AnglingSiteModule instance,
      AnglingSiteModel model) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null model.
    return Preconditions.checkNotNullFromProvides(instance.provideMainModel(model));
  }

  @Override
  public AnglingSiteContract.Model get() {
    return provideModel(module, modelProvider.get());
  }
}
