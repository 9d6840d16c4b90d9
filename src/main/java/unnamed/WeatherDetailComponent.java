/*
 * One inject method fills the 15-day fragment; the Builder takes the app component and the page's
 * View2, and build() returns the component.
 */
package unnamed;

import com.jaldatec.module.weather.modules.weatherdetail.mvp.ui.Weather15DetailFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * The 15-day detail page's component (built by DaggerWeatherDetailComponent).
 */
public interface WeatherDetailComponent {
    void inject(Weather15DetailFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(WeatherCityContract.View2 view);

        WeatherDetailComponent build();
    }
}
