package unnamed;

import com.jaldatec.module.weather.main.fragment.mvp.model.WeatherModel;

import dagger.Binds;

@dagger.Module
public abstract class WeatherFragmentModule {

    /**
     * A city page's WeatherContract.WeatherModel is the fragment model WeatherModel.
     */
    @Binds
    public abstract WeatherContract.WeatherModel bindWeatherModel(WeatherModel model);
}
