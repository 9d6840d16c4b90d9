/*
 * Dagger module that binds WeatherHomeModel as the implementation supplied wherever
 * WeatherHomeContract.Model is injected.
 */
package unnamed;

import com.jaldatec.module.weather.main.fragment.mvp.model.WeatherHomeModel;

import dagger.Binds;

@dagger.Module
public abstract class WeatherHomeModule {

    @Binds
    public abstract WeatherHomeContract.Model bindWeatherHomeModel(WeatherHomeModel model);
}
