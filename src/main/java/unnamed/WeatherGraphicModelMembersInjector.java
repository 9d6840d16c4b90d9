/*
 * Dagger members injector that sets WeatherGraphicModel's mGson and mApplication fields after
 * construction: injectMembers takes one value from each provider and assigns it through the static
 * helpers, which other generated code can also call to set a single field.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.module.weathergraphic.mvp.model.WeatherGraphicModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class WeatherGraphicModelMembersInjector implements MembersInjector<WeatherGraphicModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public WeatherGraphicModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<WeatherGraphicModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WeatherGraphicModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(WeatherGraphicModel instance) {
    // Gson is set before Application, and each injectMembers call fetches from the providers
    // again, so an unscoped provider supplies new objects for each instance.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  /**
   * The assignment is made from another package, so the target field must be public for this to
   * compile.
   */
  @InjectedFieldSignature("com.module.weathergraphic.mvp.model.WeatherGraphicModel.mGson")
  public static void injectMGson(WeatherGraphicModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.module.weathergraphic.mvp.model.WeatherGraphicModel.mApplication")
  public static void injectMApplication(WeatherGraphicModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
