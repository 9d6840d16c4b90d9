/*
 * Builds the minute-rain page's model. Each get() call asks the repository manager provider for a
 * value and passes it to the constructor. It then sets the Gson and Application fields from their
 * own providers and returns the new instance. Nothing is cached, so two calls give two separate
 * models.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.jaldatec.module.weather.modules.waterDetail.mvp.model.WaterDetailModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class WaterDetailModel_Factory implements Factory<WaterDetailModel> {
  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public final Provider<Gson> mGsonProvider;

  public final Provider<Application> mApplicationProvider;

  public WaterDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The two fields are assigned only after the constructor returns, so the model's constructor
   * sees them as null.
   */
  @Override
  public WaterDetailModel get() {
    WaterDetailModel instance = new WaterDetailModel(repositoryManagerProvider.get());
    instance.mGson = mGsonProvider.get();
    instance.mApplication = mApplicationProvider.get();
    return instance;
  }

  public static WaterDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WaterDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }
}
