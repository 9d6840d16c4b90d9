/*
 * Dagger members injector that fills FeedBackModel's mGson and mApplication fields. injectMembers
 * takes one value from each provider, Gson first and then Application, and hands each to its
 * static setter. Those setters assign the field directly and can also be called on their own.
 * create is the static factory that wraps the two providers.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.module.main.weather.modules.feedback.mvp.model.FeedBackModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FeedBackModel_MembersInjector implements MembersInjector<FeedBackModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public FeedBackModel_MembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<FeedBackModel> create(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new FeedBackModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(FeedBackModel instance) {
    // Whether get() returns a shared or a new instance depends on how each binding is scoped in
    // the component.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature(
      "com.module.main.weather.modules.feedback.mvp.model.FeedBackModel.mGson")
  public static void injectMGson(FeedBackModel instance, Gson mGson) {
    // Writes straight to the field, so it must be visible from this package.
    instance.mGson = mGson;
  }

  @InjectedFieldSignature(
      "com.module.main.weather.modules.feedback.mvp.model.FeedBackModel.mApplication")
  public static void injectMApplication(FeedBackModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
