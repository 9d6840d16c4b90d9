/*
 * Hand-wired component for the forecast video page. The Builder collects the AppComponent and the
 * page's view, and both must be non-null. inject builds a WeatherVideoModel from the app's
 * repository manager and Gson, joins it with the view and app-level services into a
 * WeatherForecastPresenter, and puts that presenter on the activity. Nothing is cached, so each
 * inject call creates a new model and presenter.
 */
package unnamed;

import com.jaldatec.module.weather.modules.forecast.mvp.model.WeatherVideoModel;
import com.jaldatec.module.weather.modules.forecast.mvp.presenter.WeatherForecastPresenter;
import com.jaldatec.module.weather.modules.forecast.mvp.ui.WeatherForecastActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

/**
 * The forecast video page's component: its model (ForecastModule's binding) and presenter from
 * the AppComponent.
 */
public final class ForecastComponent implements WeatherForecastComponent {
    public final AppComponent appComponent;
    public final WeatherVideoContract.View2 view;

    public ForecastComponent(AppComponent appComponent, WeatherVideoContract.View2 view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(WeatherForecastActivity activity) {
        WeatherVideoModel model = new WeatherVideoModel(appComponent.repositoryManager());
        // Set as a field after construction, so the model's constructor cannot use Gson.
        model.mGson = appComponent.gson();
        // The lambdas and method references act as providers, so the app-level objects are fetched
        // from the AppComponent only when the factory's get runs.
        WeatherForecastPresenter presenter = WeatherForecastPresenter_Factory.create(() -> model, () -> view,
                appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).get();
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }

    public static final class Builder implements WeatherForecastComponent.ForecastComponentBuilder {
        private AppComponent appComponent;
        private WeatherVideoContract.View2 view;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder forecastView(WeatherVideoContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder view(WeatherVideoContract.View2 view) {
            return forecastView(view);
        }

        @Override
        public ForecastComponent build() {
            // Checked again because either builder method may never have been called; checkNotNull
            // then throws instead of building a component with a null part.
            return new ForecastComponent(Preconditions.checkNotNull(appComponent), Preconditions.checkNotNull(view));
        }
    }
}
