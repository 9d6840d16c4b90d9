/*
 * Dagger members injector that fills SignInModel's mGson and mApplication fields from two
 * providers. create builds it, and injectMembers takes one value from each provider per call. The
 * static inject methods set each field directly, so they can also be called on their own.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.weather.in.mvp.model.SignInModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SignInModelMembersInjector implements MembersInjector<SignInModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SignInModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SignInModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SignInModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SignInModel instance) {
    // Gson is assigned before Application. Each call asks the providers again, so the providers'
    // scoping decides whether instances are shared.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.weather.in.mvp.model.SignInModel.mGson")
  public static void injectMGson(SignInModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  @InjectedFieldSignature("com.weather.in.mvp.model.SignInModel.mApplication")
  public static void injectMApplication(SignInModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
