/*
 * Static setters through which Dagger fills a LifeIndexDetailFragmentModel's Gson and Application
 * fields; each assigns the given value as is, with no null check.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.module.lifeindex.model.LifeIndexDetailFragmentModel;

/**
 * Dagger's field injection of LifeIndexDetailFragmentModel.
 */
public final class LifeIndexDetailFragmentModel_MembersInjector {
  public static void injectMGson(LifeIndexDetailFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LifeIndexDetailFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
