/*
 * Dagger factory that hands out AlarmModule's provideMainModel result as the alarm contract's
 * Model, passing it a fresh AlarmModel from modelProvider on each get.
 */
package unnamed;

import com.module.alarm.di.module.AlarmModule;
import com.module.alarm.mvp.model.AlarmModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class AlarmModule_ProvideAlarmModelFactory implements Factory<AlarmContract.Model> {
  public final AlarmModule module;

  public final Provider<AlarmModel> modelProvider;

  public AlarmModule_ProvideAlarmModelFactory(AlarmModule module, Provider<AlarmModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AlarmContract.Model get() {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null model.
    return Preconditions.checkNotNullFromProvides(module.provideMainModel(modelProvider.get()));
  }

  public static AlarmModule_ProvideAlarmModelFactory create(AlarmModule module,
      Provider<AlarmModel> modelProvider) {
    return new AlarmModule_ProvideAlarmModelFactory(module, modelProvider);
  }
}
