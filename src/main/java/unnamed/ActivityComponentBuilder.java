/*
 * Implements MoonComponent by wiring one MoonModel and MoonPresenter per component: presenter()
 * builds both on first use from the AppComponent's app-wide objects and MoonModule's view, then
 * caches the presenter, so CalendarActivity and MoonActivity injected by the same component share
 * it.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.weather.module_days.mvp.presenter.MoonPresenter;
import com.weather.moon.phase.di.component.MoonComponent;
import com.weather.moon.phase.di.module.MoonModule;
import com.weather.moon.phase.mvp.model.MoonModel;
import com.weather.moon.phase.mvp.ui.activity.CalendarActivity;
import com.weather.moon.phase.mvp.ui.activity.MoonActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * The Dagger component of the moon screens (MoonComponent): one MoonModel and one MoonPresenter
 * per component, built from MoonModule's view and the AppComponent's app-wide objects.
 */
@DaggerGenerated
public final class ActivityComponentBuilder implements MoonComponent {
    private final AppComponent appComponent;
    private final MoonModule moonModule;
    /**
     * Null until the first inject; after that, the one presenter this component hands out.
     */
    private MoonPresenter presenter;

    private ActivityComponentBuilder(AppComponent appComponent, MoonModule moonModule) {
        this.appComponent = appComponent;
        this.moonModule = moonModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    private MoonPresenter presenter() {
        if (presenter == null) {
            // The model lives only inside the presenter; since the presenter is cached, a second
            // model is never made.
            MoonModel model = new MoonModel(appComponent.repositoryManager());
            model.mGson = appComponent.gson();
            model.mApplication = appComponent.application();
            // MoonModule may pass the model through or wrap it; whatever provideMainModel returns
            // is what the presenter uses.
            presenter = new MoonPresenter(moonModule.provideMainModel(model), moonModule.provideMainView());
            presenter.mAppManager = appComponent.appManager();
            presenter.mImageLoader = appComponent.imageLoader();
            presenter.mApplication = appComponent.application();
            presenter.mErrorHandler = appComponent.rxErrorHandler();
        }
        return presenter;
    }

    @Override
    public void inject(CalendarActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
    }

    @Override
    public void inject(MoonActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MoonModule moonModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder moonModule(MoonModule moonModule) {
            this.moonModule = Preconditions.checkNotNull(moonModule);
            return this;
        }

        /**
         * Alias of moonModule; both set the same field, and the later call wins.
         */
        public Builder module(MoonModule moonModule) {
            return moonModule(moonModule);
        }

        public MoonComponent build() {
            // Both parts are required; a missing one makes build throw IllegalStateException.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(moonModule, MoonModule.class);
            return new ActivityComponentBuilder(appComponent, moonModule);
        }
    }
}
