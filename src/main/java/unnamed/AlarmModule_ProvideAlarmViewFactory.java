/*
 * Dagger factory that returns AlarmModule's provideMainView as the alarm contract's View, with no
 * providers of its own.
 */
package unnamed;

import com.module.alarm.di.module.AlarmModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AlarmModule_ProvideAlarmViewFactory implements Factory<AlarmContract.View> {
  public final AlarmModule module;

  public AlarmModule_ProvideAlarmViewFactory(AlarmModule module) {
    this.module = module;
  }

  @Override
  public AlarmContract.View get() {
    // A null view from the module throws here instead of reaching the presenter.
    return Preconditions.checkNotNullFromProvides(module.provideMainView());
  }

  public static AlarmModule_ProvideAlarmViewFactory create(AlarmModule module) {
    return new AlarmModule_ProvideAlarmViewFactory(module);
  }
}
