/*
 * Supplies the alarm main-screen model object graph with an AlarmMainModel. It hands an AlarmModel
 * from modelProvider to AlarmModule.provideMainModel, and each get() call asks the provider and
 * the module again.
 */
package unnamed;

import com.module.alarm.di.module.AlarmModule;
import com.module.alarm.mvp.model.AlarmModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AlarmMainModelFactory implements Factory<AlarmMainContract.AlarmMainModel> {
  public final AlarmModule module;

  public final Provider<AlarmModel> modelProvider;

  public AlarmMainModelFactory(AlarmModule module,
      Provider<AlarmModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AlarmMainContract.AlarmMainModel get() {
    return provideMainModel(module, modelProvider.get());
  }

  public static AlarmMainModelFactory create(AlarmModule module,
      Provider<AlarmModel> modelProvider) {
    return new AlarmMainModelFactory(module, modelProvider);
  }

  public static AlarmMainContract.AlarmMainModel provideMainModel(AlarmModule instance,
      AlarmModel model) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() cannot hand back null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainModel(model));
  }
}
