/*
 * Dagger factory that supplies the sign-in View from SignInModule. Both get and the static
 * provideView delegate to module.provideMainView, and checkNotNullFromProvides turns a null result
 * into an exception instead of injecting it.
 */
package unnamed;

import com.weather.angling.slte.mvp.contract.SignInContract;
import com.weather.module_days.di.module.SignInModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SignInViewFactory implements Factory<SignInContract.View> {
  public final SignInModule module;

  public SignInViewFactory(SignInModule module) {
    this.module = module;
  }

  @Override
  public SignInContract.View get() {
    return provideView(module);
  }

  public static SignInViewFactory create(SignInModule module) {
    return new SignInViewFactory(module);
  }

  public static SignInContract.View provideView(SignInModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideMainView());
  }
}
