/*
 * Dagger factory that supplies LifeindexDetailContract.View by calling the module's
 * provideLifeindexDetailView each time get runs. A null return from the module makes
 * checkNotNullFromProvides throw.
 */
package unnamed;

import com.module.lifeindex.contract.LifeindexDetailContract;
import com.module.lifeindex.di.module.LifeindexDetailModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class LifeindexDetailViewFactory implements Factory<LifeindexDetailContract.View> {
  public final LifeindexDetailModule module;

  public LifeindexDetailViewFactory(LifeindexDetailModule module) {
    this.module = module;
  }

  @Override
  public LifeindexDetailContract.View get() {
    return provideView(module);
  }

  public static LifeindexDetailViewFactory create(LifeindexDetailModule module) {
    return new LifeindexDetailViewFactory(module);
  }

  /**
   * Static so generated components can call it without holding a factory instance.
   */
  public static LifeindexDetailContract.View provideView(LifeindexDetailModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLifeindexDetailView());
  }
}
