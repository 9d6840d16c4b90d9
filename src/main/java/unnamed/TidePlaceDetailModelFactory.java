/*
 * Dagger factory that yields the tide place detail contract's Model: get() takes a
 * TidePlaceDetailModel from its provider and passes it to the module's
 * provideTidePlaceDetailModel, while create() and the constructor only store the two inputs.
 */
package unnamed;

import com.module.tide.di.module.TidePlaceDetailModule;
import com.module.tide.model.TidePlaceDetailModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class TidePlaceDetailModelFactory implements Factory<TidePlaceDetailContract.Model> {
  public final TidePlaceDetailModule module;

  public final Provider<TidePlaceDetailModel> modelProvider;

  public TidePlaceDetailModelFactory(TidePlaceDetailModule module,
      Provider<TidePlaceDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TidePlaceDetailContract.Model get() {
    return provideModel(module, modelProvider.get());
  }

  public static TidePlaceDetailModelFactory create(TidePlaceDetailModule module,
      Provider<TidePlaceDetailModel> modelProvider) {
    return new TidePlaceDetailModelFactory(module, modelProvider);
  }

  public static TidePlaceDetailContract.Model provideModel(TidePlaceDetailModule instance,
      TidePlaceDetailModel model) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTidePlaceDetailModel(model));
  }
}
