/*
 * Wires the alert detail page by hand. The Builder collects an AppComponent and the page's view,
 * and build checks that both are set. inject then creates a fresh model and presenter from them
 * and hands the presenter to the activity. Each inject call makes a new model and presenter, and
 * nothing is kept between calls.
 */
package unnamed;

import com.jaldatec.module.weather.modules.alertDetail.mvp.model.AlertWarnDetailModel;
import com.jaldatec.module.weather.modules.alertDetail.mvp.presenter.AlertWarnDetailPresenter;
import com.jaldatec.module.weather.modules.alertDetail.mvp.ui.AlertWarnDetailActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

/**
 * Injects the alert detail page: its model and presenter from the AppComponent.
 */
public final class AlertWarnDetailComponent {
    public final AppComponent appComponent;
    public final AlertWarnDetailContract.View view;

    public AlertWarnDetailComponent(AppComponent appComponent, AlertWarnDetailContract.View view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The model gets its Gson and Application before the presenter wraps it, and the presenter's
     * fields are filled before it reaches the activity, so the activity receives a fully set
     * presenter.
     */
    public void inject(AlertWarnDetailActivity activity) {
        AlertWarnDetailModel model = new AlertWarnDetailModel(appComponent.repositoryManager());
        model.mGson = appComponent.gson();
        model.mApplication = appComponent.application();
        AlertWarnDetailPresenter presenter = new AlertWarnDetailPresenter(model, view);
        // Each method reference calls the AppComponent only when the injector reads it.
        AlertWarnDetailPresenter_MembersInjector.create(appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager).injectMembers(presenter);
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private AlertWarnDetailContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activity(AlertWarnDetailContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Both values are checked again here, so a Builder whose setters were never called fails
         * at build rather than yielding a component with null parts.
         */
        public AlertWarnDetailComponent build() {
            return new AlertWarnDetailComponent(Preconditions.checkNotNull(appComponent), Preconditions.checkNotNull(view));
        }
    }
}
