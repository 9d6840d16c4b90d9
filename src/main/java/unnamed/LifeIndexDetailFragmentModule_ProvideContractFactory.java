/*
 * Supplies the life-index detail view to Dagger: create wraps the module, and each get() calls the
 * module's provider method again rather than caching its result.
 */
package unnamed;

import com.module.lifeindex.di.module.LifeIndexDetailFragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of the view binding: asks the module for the view on every get().
 */
public final class LifeIndexDetailFragmentModule_ProvideContractFactory implements Factory<LifeIndexDetailFragmentContract.LifeIndexDetailView> {
  public final LifeIndexDetailFragmentModule module;

  public LifeIndexDetailFragmentModule_ProvideContractFactory(LifeIndexDetailFragmentModule module) {
    this.module = module;
  }

  @Override
  public LifeIndexDetailFragmentContract.LifeIndexDetailView get() {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a missing view fails at injection time instead of later inside the presenter.
    return Preconditions.checkNotNull(module.provideLifeIndexDetailFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LifeIndexDetailFragmentModule_ProvideContractFactory create(LifeIndexDetailFragmentModule module) {
    return new LifeIndexDetailFragmentModule_ProvideContractFactory(module);
  }
}
