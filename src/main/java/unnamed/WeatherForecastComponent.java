/*
 * Dagger component, scoped to one activity and dependent on AppComponent with ForecastModule, that
 * injects a WeatherForecastActivity.
 */
package unnamed;

import com.jaldatec.module.weather.modules.forecast.mvp.ui.WeatherForecastActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ForecastModule.class)
public interface WeatherForecastComponent {
    void inject(WeatherForecastActivity activity);

    /**
     * The builder needs the view, bound as an instance, and the AppComponent before build().
     */
    @Component.Builder
    interface ForecastComponentBuilder {

        @BindsInstance
        ForecastComponentBuilder forecastView(WeatherVideoContract.View2 view);

        ForecastComponentBuilder appComponent(AppComponent appComponent);

        WeatherForecastComponent build();
    }
}
