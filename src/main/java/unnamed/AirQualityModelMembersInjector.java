package unnamed;

import android.app.Application;

import com.google.gson.Gson;
import com.jaldatec.module.weather.modules.airquality.mvp.model.AirQualityModel;

/**
 * Sets the injected fields of the air quality model after it has been constructed.
 */
public final class AirQualityModelMembersInjector {
    public static void injectGson(AirQualityModel instance, Gson gson) {
        instance.mGson = gson;
    }

    public static void injectApplication(AirQualityModel instance, Application application) {
        instance.mApplication = application;
    }
}
