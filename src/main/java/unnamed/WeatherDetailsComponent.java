/*
 * One inject method fills a day's WeatherDetailsFragment; its builder takes the day page's View2
 * and the app component, and build() returns the finished component.
 */
package unnamed;

import com.jaldatec.module.weather.modules.weatherdetail.mvp.fragment.mvp.ui.fragment.WeatherDetailsFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * One day's page component (built by WeatherDetailsComponentImpl).
 */
public interface WeatherDetailsComponent {
    void inject(WeatherDetailsFragment fragment);

    interface WeatherDetailsComponentBuilder {
        WeatherDetailsComponentBuilder view(WeatherDetailsContract.View2 view);

        WeatherDetailsComponentBuilder appComponent(AppComponent appComponent);

        WeatherDetailsComponent build();
    }
}
