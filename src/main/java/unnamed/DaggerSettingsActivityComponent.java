/*
 * Gives SettingsActivity a PushSwitchPresenter built on the first inject and reused for later
 * ones. The presenter takes only the bound view in its constructor.
 * PushSwitchPresenter_MembersInjector then fills its error handler, application, image loader and
 * app manager from AppComponent accessors passed as providers.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.module.main.weather.modules.settings.mvp.presenter.PushSwitchPresenter;
import com.module.main.weather.modules.settings.mvp.ui.SettingsActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * The Dagger component of the settings screen (what Dagger generates for
 * SettingsActivityComponent): one PushSwitchPresenter per component, on the bound view, its fields
 * set by PushSwitchPresenter_MembersInjector from the AppComponent's app-wide objects.
 */
@DaggerGenerated
public final class DaggerSettingsActivityComponent implements SettingsActivityComponent {
    private final AppComponent appComponent;
    private final SettingsContract.View view;
    private PushSwitchPresenter presenter;

    private DaggerSettingsActivityComponent(AppComponent appComponent, SettingsContract.View view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static SettingsActivityComponent.Builder builder() {
        return new Builder();
    }

    private PushSwitchPresenter presenter() {
        if (presenter == null) {
            // No model is involved: the view set through bindView is the presenter's only
            // constructor input.
            presenter = new PushSwitchPresenter(view);
            // Runs right after construction, so the presenter is complete before presenter()
            // returns it to inject.
            PushSwitchPresenter_MembersInjector.create(appComponent::rxErrorHandler, appComponent::application,
                    appComponent::imageLoader, appComponent::appManager).injectMembers(presenter);
        }
        return presenter;
    }

    @Override
    public void inject(SettingsActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
    }

    /**
     * Private, so builder() is the only way to get one, typed as
     * SettingsActivityComponent.Builder.
     */
    private static final class Builder implements SettingsActivityComponent.Builder {
        private SettingsContract.View view;
        private AppComponent appComponent;

        @Override
        public Builder bindView(SettingsContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SettingsActivityComponent build() {
            // build fails with IllegalStateException naming the type when bindView or appComponent
            // was never called; the setters already reject null.
            Preconditions.checkBuilderRequirement(view, SettingsContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerSettingsActivityComponent(appComponent, view);
        }
    }
}
