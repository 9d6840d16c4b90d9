/*
 * Static setters through which Dagger fills a LifeindexDetailModel's Gson and Application fields;
 * each assigns the value as given, null included.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.module.lifeindex.model.LifeindexDetailModel;

/**
 * Dagger's field injection of LifeindexDetailModel.
 */
public final class LifeindexDetailModel_MembersInjector {
  public static void injectGson(LifeindexDetailModel instance, Gson gson) {
    instance.mGson = gson;
  }

  public static void injectApplication(LifeindexDetailModel instance, Application application) {
    instance.mApplication = application;
  }
}
