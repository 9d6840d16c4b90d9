/*
 * Builds the hot news fragment's presenter inside inject from the AppComponent and view that the
 * builder collected. Nothing is cached: each inject call makes a new HotNewsModel and
 * HotNewsPresenter and hands that presenter to the fragment.
 */
package unnamed;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.module.news.mvp.model.HotNewsModel;
import com.module.news.mvp.presenter.HotNewsPresenter;
import com.module.news.mvp.ui.fragment.HotNewsFragment;

/**
 * Component of the hot news page: gives the page its presenter, over a model of the app's
 * repository manager.
 */
public final class DaggerHotNewsComponent {
    public final AppComponent appComponent;
    public final HotNewsContract.View2 view;

    public DaggerHotNewsComponent(AppComponent appComponent, HotNewsContract.View2 view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(HotNewsFragment fragment) {
        // The model gets the repository manager in its constructor and gson and application as
        // fields. The presenter then takes its error handler, application and app manager the same
        // way.
        HotNewsModel model = new HotNewsModel(appComponent.repositoryManager());
        model.mGson = appComponent.gson();
        model.mApplication = appComponent.application();
        HotNewsPresenter presenter = new HotNewsPresenter(model, view);
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        presenter.mApplication = appComponent.application();
        presenter.mAppManager = appComponent.appManager();
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenter);
    }

    public static final class Builder {
        public AppComponent appComponent;
        public HotNewsContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(HotNewsContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The setters reject null, and build checks both again, so a builder that never set one
         * fails here rather than later.
         */
        public DaggerHotNewsComponent build() {
            return new DaggerHotNewsComponent(Preconditions.checkNotNull(appComponent), Preconditions.checkNotNull(view));
        }
    }
}
