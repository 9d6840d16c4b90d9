/*
 * Dagger module that binds WeatherVideoModel as the WeatherVideoContract.Model that the forecast
 * page asks for.
 */
package unnamed;

import com.jaldatec.module.weather.modules.forecast.mvp.model.WeatherVideoModel;

import dagger.Binds;

/**
 * The forecast video page's model binding.
 */
@dagger.Module
public abstract class ForecastModule {
    @Binds
    public abstract WeatherVideoContract.Model bindWeatherVideoModel(WeatherVideoModel model);
}
