/*
 * Builds the feedback activity's presenter on the first inject and keeps it in the presenter field
 * for later calls. model() makes a fresh FeedBackModel per call and has
 * FeedBackModel_MembersInjector fill its gson and application. The presenter factory receives
 * model(), the bound view and four AppComponent accessors as providers. The view and AppComponent
 * come in through FeedBackComponent.Builder, whose implementation here stays private behind
 * builder().
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.module.main.weather.modules.feedback.mvp.model.FeedBackModel;
import com.module.main.weather.modules.feedback.mvp.presenter.FeedBackPresenter;
import com.module.main.weather.modules.feedback.mvp.ui.FeedBackActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * The Dagger component of the feedback screen (what Dagger generates for FeedBackComponent): one
 * FeedBackModel (FeedBackModule's model) and one FeedBackPresenter per component, through
 * FeedBackModel_MembersInjector and FeedBackPresenterFactory, from the bound view and the
 * AppComponent's app-wide objects.
 */
@DaggerGenerated
public final class DaggerFeedBackComponent implements FeedBackComponent {
    private final AppComponent appComponent;
    private final FeedBackContract.FeedBackView view;
    private FeedBackPresenter presenter;

    private DaggerFeedBackComponent(AppComponent appComponent, FeedBackContract.FeedBackView view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static FeedBackComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The model is handed out typed as the contract's FeedBackModel2.
     */
    private FeedBackContract.FeedBackModel2 model() {
        FeedBackModel model = new FeedBackModel(appComponent.repositoryManager());
        FeedBackModel_MembersInjector.create(appComponent::gson, appComponent::application).injectMembers(model);
        return model;
    }

    private FeedBackPresenter presenter() {
        if (presenter == null) {
            // The null check makes a later inject reuse this presenter; without it each call would
            // build a new model and presenter.
            presenter = FeedBackPresenterFactory.create(this::model, () -> view, appComponent::rxErrorHandler,
                    appComponent::application, appComponent::imageLoader, appComponent::appManager).get();
        }
        return presenter;
    }

    @Override
    public void inject(FeedBackActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
    }

    private static final class Builder implements FeedBackComponent.Builder {
        private FeedBackContract.FeedBackView view;
        private AppComponent appComponent;

        @Override
        public Builder view(FeedBackContract.FeedBackView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public FeedBackComponent build() {
            // Both view and AppComponent must be set: build fails naming the missing type, and the
            // setters reject null at once.
            Preconditions.checkBuilderRequirement(view, FeedBackContract.FeedBackView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerFeedBackComponent(appComponent, view);
        }
    }
}
