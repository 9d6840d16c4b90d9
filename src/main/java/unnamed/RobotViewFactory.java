/*
 * Dagger factory that supplies RobotContract.View by calling provideMainView on the held
 * RobotModule. checkNotNullFromProvides throws if the module returns null, and each get call asks
 * the module again.
 */
package unnamed;

import com.weather.robot.di.module.RobotModule;
import com.weather.robot.mvp.contract.RobotContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RobotViewFactory implements Factory<RobotContract.View> {
  public final RobotModule module;

  public RobotViewFactory(RobotModule module) {
    this.module = module;
  }

  @Override
  public RobotContract.View get() {
    return provideMainView(module);
  }

  public static RobotViewFactory create(RobotModule module) {
    return new RobotViewFactory(module);
  }

  public static RobotContract.View provideMainView(RobotModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMainView());
  }
}
