package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.jaldatec.module.weather.modules.aqimap.mvp.model.AqiMapModel;

/**
 * Sets the injected fields of the AQI map model after it has been constructed.
 */
public final class AqiMapModelMembersInjector {
    public static void injectGson(AqiMapModel instance, Gson gson) {
        instance.mGson = gson;
    }

    public static void injectApplication(AqiMapModel instance, Application application) {
        instance.mApplication = application;
    }
}
