/*
 * Builds the home tab's presenter and injects it into HomeMainFragment. Builder takes the
 * AppComponent and the page view, both required. On the first inject, presenter() makes the model
 * from AppComponent getters and then fills the presenter's framework fields. Later injects on the
 * same component reuse that presenter.
 */
package unnamed;

import com.jaldatec.module.weather.main.fragment.mvp.model.WeatherHomeModel;
import com.jaldatec.module.weather.main.fragment.mvp.presenter.WeatherHomePresenter;
import com.jaldatec.module.weather.main.fragment.mvp.ui.HomeMainFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * The Dagger component of the home tab (HomeMainFragmentComponent): one WeatherHomeModel (through
 * WeatherHomeModelFactory, WeatherHomeModule's binding) and one WeatherHomePresenter, built from
 * the home page as its view and the AppComponent's app-wide objects.
 */
@DaggerGenerated
public final class WeatherHomeComponent implements HomeMainFragmentComponent {
    private final AppComponent appComponent;
    private final WeatherHomeContract.HomeMainView view;
    /**
     * Null until the first inject; from then on every inject on this component hands out this one
     * instance.
     */
    private WeatherHomePresenter presenter;

    private WeatherHomeComponent(AppComponent appComponent, WeatherHomeContract.HomeMainView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Lazy creation: the model, the presenter and its fields are made together on the first call
     * only.
     */
    private WeatherHomePresenter presenter() {
        if (presenter == null) {
            // The factory receives method references rather than values; calling get() on it
            // builds the model from them.
            WeatherHomeModel model = WeatherHomeModelFactory.create(appComponent::repositoryManager,
                    appComponent::gson, appComponent::application).get();
            presenter = new WeatherHomePresenter(model, view);
            // These fields are assigned after construction, so they are in place before inject
            // passes the presenter to the fragment.
            presenter.mErrorHandler = appComponent.rxErrorHandler();
            presenter.mAppManager = appComponent.appManager();
            presenter.mApplication = appComponent.application();
        }
        return presenter;
    }

    @Override
    public void inject(HomeMainFragment fragment) {
        // Stores the presenter in the fragment's mPresenter field through the framework's
        // BaseFragment injector.
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WeatherHomeContract.HomeMainView view;

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException here, at the setter rather than at
            // build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(WeatherHomeContract.HomeMainView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public WeatherHomeComponent build() {
            // Throws IllegalStateException when either setter was never called, so a component
            // never exists without both.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, WeatherHomeContract.HomeMainView.class);
            return new WeatherHomeComponent(appComponent, view);
        }
    }
}
