package unnamed;

import com.jaldatec.module.weather.main.fragment.mvp.model.WeatherModel;
import com.jaldatec.module.weather.main.fragment.mvp.presenter.WeatherPresenter;
import com.jaldatec.module.weather.main.fragment.mvp.ui.WeatherFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * The Dagger component of a city page (WeatherFragmentComponent): one WeatherModel and one
 * WeatherPresenter per page, built from the page as its view and the AppComponent's app-wide
 * objects.
 */
@DaggerGenerated
public final class FragmentComponentBuilder implements WeatherFragmentComponent {
    private final AppComponent appComponent;
    private final WeatherContract.WeatherView2 view;
    private WeatherPresenter presenter;

    private FragmentComponentBuilder(AppComponent appComponent, WeatherContract.WeatherView2 view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    private WeatherPresenter presenter() {
        if (presenter == null) {
            WeatherModel model = new WeatherModel(appComponent.repositoryManager());
            model.mGson = appComponent.gson();
            model.mApplication = appComponent.application();
            presenter = WeatherPresenterFactory.create(() -> model, () -> view, appComponent::rxErrorHandler,
                    appComponent::application, appComponent::imageLoader, appComponent::appManager).get();
        }
        return presenter;
    }

    @Override
    public void inject(WeatherFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WeatherContract.WeatherView2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder fragment(WeatherContract.WeatherView2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public FragmentComponentBuilder build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, WeatherContract.WeatherView2.class);
            return new FragmentComponentBuilder(appComponent, view);
        }
    }
}
