/*
 * Injects the weather graphic page with a presenter, using one object as both builder and
 * component: builder returns it, the setters fill it, build checks it, and inject does the wiring.
 * Each inject builds a new model and presenter from the AppComponent and the view.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.module.weathergraphic.activity.WeatherGraphicActivity;
import com.module.weathergraphic.mvp.model.WeatherGraphicModel;
import com.module.weathergraphic.mvp.presenter.WeatherGraphicPresenter;

/**
 * Wires the weather graphic page as Dagger would: the model on the app's repository manager, the
 * presenter on the model and the page, each given the app-wide objects it injects.
 */
public final class DaggerWeatherGraphicComponent {
    private AppComponent appComponent;
    private WeatherGraphicContract.View view;

    private DaggerWeatherGraphicComponent() {
    }

    public static DaggerWeatherGraphicComponent builder() {
        return new DaggerWeatherGraphicComponent();
    }

    public DaggerWeatherGraphicComponent appComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        return this;
    }

    public DaggerWeatherGraphicComponent view(WeatherGraphicContract.View view) {
        this.view = view;
        return this;
    }

    public DaggerWeatherGraphicComponent build() {
        // build returns the same object, so only this check separates a complete component from a
        // half-filled one; inject itself checks nothing.
        if (appComponent == null || view == null) {
            throw new IllegalStateException("appComponent and view must be set");
        }
        return this;
    }

    public void inject(WeatherGraphicActivity activity) {
        WeatherGraphicModel model = new WeatherGraphicModel(appComponent.repositoryManager());
        // The model's Gson and Application come through the members injector, given as method
        // references to the AppComponent rather than as values.
        WeatherGraphicModelMembersInjector.create(appComponent::gson, appComponent::application).injectMembers(model);
        WeatherGraphicPresenter presenter = new WeatherGraphicPresenter(model, view);
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        presenter.mAppManager = appComponent.appManager();
        presenter.mImageLoader = appComponent.imageLoader();
        presenter.mApplication = appComponent.application();
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }
}
