/*
 * Builds an air quality model and presenter from an AppComponent and a view, then puts the
 * presenter into a NewAirQualityFragment. The Builder rejects a null component or view, so inject
 * can rely on both being set.
 */
package unnamed;

import com.jaldatec.module.weather.modules.airquality.mvp.model.AirQualityModel;
import com.jaldatec.module.weather.modules.airquality.mvp.presenter.AirQualityFragmentPresenter;
import com.jaldatec.module.weather.modules.airquality.mvp.ui.fragment.NewAirQualityFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

/**
 * Injects the air quality page: its model and presenter from the AppComponent.
 */
public final class ComponentHolder {
    public final AppComponent appComponent;
    public final AirQualityContract.AirQualityModuleDependency view;

    public ComponentHolder(AppComponent appComponent, AirQualityContract.AirQualityModuleDependency view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(NewAirQualityFragment fragment) {
        // The factory receives method references, so each dependency is read from the AppComponent
        // when the factory asks for it; every call to inject builds a new model.
        AirQualityModel model = AirQualityModelFactory.create(appComponent::repositoryManager, appComponent::gson, appComponent::application).get();
        AirQualityFragmentPresenter presenter = new AirQualityFragmentPresenter(model, view);
        // The presenter's fields (error handler, application, image loader, app manager) are
        // filled after construction, before the fragment receives the presenter.
        AirQualityPresenterInjector.create(appComponent::rxErrorHandler, appComponent::application, appComponent::imageLoader, appComponent::appManager).injectMembers(presenter);
        // Sets the fragment's mPresenter field.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AirQualityContract.AirQualityModuleDependency view;

        public Builder appComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws on null instead of storing it.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(AirQualityContract.AirQualityModuleDependency view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public ComponentHolder build() {
            // Checking again here catches a build call made without appComponent or view having
            // been set.
            return new ComponentHolder(Preconditions.checkNotNull(appComponent), Preconditions.checkNotNull(view));
        }
    }
}
