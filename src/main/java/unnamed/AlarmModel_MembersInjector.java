/*
 * Dagger members injector that fills the Gson and Application fields of an AlarmModel from two
 * providers. injectMembers takes one value from each provider per call and passes it to a static
 * setter, which writes the field directly. The static setters can also be called on their own,
 * without an injector instance.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.module.alarm.mvp.model.AlarmModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AlarmModel_MembersInjector implements MembersInjector<AlarmModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public AlarmModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AlarmModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AlarmModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(AlarmModel instance) {
    // Gson is set before Application, but the two setters are independent, so the order only
    // decides which provider's get runs first.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.module.alarm.mvp.model.AlarmModel.mGson")
  public static void injectMGson(AlarmModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.module.alarm.mvp.model.AlarmModel.mApplication")
  public static void injectMApplication(AlarmModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
