/*
 * Dagger factory that builds a new AlarmModel on each get. The repository manager goes to the
 * constructor, then Gson and the Application are set as fields through AlarmModel_MembersInjector.
 * All three providers are asked again on every call, so nothing is cached here.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.module.alarm.mvp.model.AlarmModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AlarmModel_Factory implements Factory<AlarmModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public AlarmModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AlarmModel get() {
    AlarmModel instance = new AlarmModel(repositoryManagerProvider.get());
    // Field injection writes into the finished instance, so it must follow construction; the
    // model's two fields are unset until both calls return.
    AlarmModel_MembersInjector.injectMGson(instance, gsonProvider.get());
    AlarmModel_MembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static AlarmModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AlarmModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
