/*
 * Wires a city weather fragment's presenter. The Builder takes the AppComponent and the fragment
 * as its view, and both are required. The component builds a WeatherModel and a WeatherPresenter
 * lazily through DoubleCheck providers. The first inject creates both; later inject calls on the
 * same component reuse them, while each built component has its own.
 */
package unnamed;

import com.jaldatec.module.weather.main.fragment.mvp.model.WeatherModel;
import com.jaldatec.module.weather.main.fragment.mvp.presenter.WeatherPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger's component of a city's weather page (WeatherFragmentComponent): the model, the page as
 * its view and the presenter injected into the fragment.
 */
public final class FragmentComponentBuilder {
    private final Provider<WeatherPresenter> presenterProvider;

    private FragmentComponentBuilder(final AppComponent appComponent, final WeatherContract.WeatherView2 view) {
        // DoubleCheck lets this lambda run at most once and returns the same model on every later
        // get, also across threads.
        Provider<WeatherModel> model = DoubleCheck.provider(() -> {
            // Only the repository manager is checked for null, with this message; gson and
            // application are set as fields without a check.
            WeatherModel instance = new WeatherModel(Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method"));
            instance.mGson = appComponent.gson();
            instance.mApplication = appComponent.application();
            return instance;
        });
        this.presenterProvider = DoubleCheck.provider(() -> {
            // model.get() returns the single cached model, so the presenter always shares that one
            // instance.
            WeatherPresenter presenter = new WeatherPresenter(model.get(), view);
            presenter.mErrorHandler = appComponent.rxErrorHandler();
            presenter.mApplication = appComponent.application();
            presenter.mImageLoader = appComponent.imageLoader();
            presenter.mAppManager = appComponent.appManager();
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(BaseFragment<WeatherPresenter> fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WeatherContract.WeatherView2 view;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder fragment(WeatherContract.WeatherView2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public FragmentComponentBuilder build() {
            // Throws IllegalStateException naming the missing type when appComponent or fragment
            // was never called.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(view, WeatherContract.WeatherView2.class);
            return new FragmentComponentBuilder(appComponent, view);
        }
    }
}
