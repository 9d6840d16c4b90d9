/*
 * Dagger members injector that sets the Gson and Application fields of an already constructed
 * WeatherHomeModel from two providers; injectMembers calls each provider once per instance and
 * assigns the fields in that order.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.main.fragment.mvp.model.WeatherHomeModel;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeatherHomeModel_MembersInjector implements MembersInjector<WeatherHomeModel> {
  // The providers are stored, not resolved, until injectMembers runs.
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public WeatherHomeModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<WeatherHomeModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WeatherHomeModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(WeatherHomeModel instance) {
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.main.fragment.mvp.model.WeatherHomeModel.mGson")
  public static void injectMGson(WeatherHomeModel instance, Gson mGson) {
    // Direct assignment from another package, so WeatherHomeModel's fields must be public; the
    // static form lets a factory set one field without an injector instance.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.main.fragment.mvp.model.WeatherHomeModel.mApplication")
  public static void injectMApplication(WeatherHomeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
