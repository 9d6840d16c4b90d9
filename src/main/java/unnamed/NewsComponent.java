/*
 * Builds the hot-news fragment's dependencies by hand. The Builder checks that an AppComponent and
 * a view were given, and build makes the component. inject then assembles a NewsModel and a
 * NewsPresenter from the AppComponent's repository manager, Gson, application, error handler and
 * app manager, and sets the presenter on the fragment. Each inject call creates a fresh model and
 * presenter.
 */
package unnamed;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.module.main.weather.hotnews.fragment.NewsFragment;
import com.module.main.weather.hotnews.model.NewsModel;
import com.module.main.weather.hotnews.presenter.NewsPresenter;

/**
 * Injects the main screen's hot-news page: its model and presenter from the AppComponent.
 */
public final class NewsComponent {
    public final AppComponent appComponent;
    public final NewsContract.View view;

    public NewsComponent(AppComponent appComponent, NewsContract.View view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are assigned directly after construction, and the presenter is handed to the fragment
     * only once all of them are set.
     */
    public void inject(NewsFragment fragment) {
        NewsModel model = new NewsModel(appComponent.repositoryManager());
        model.mGson = appComponent.gson();
        model.mApplication = appComponent.application();
        NewsPresenter presenter = new NewsPresenter(model, view);
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        presenter.mAppManager = appComponent.appManager();
        presenter.mApplication = appComponent.application();
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenter);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private NewsContract.View view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(NewsContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Checked again here, so a builder whose appComponent or view setter was never called
         * fails on build instead of in inject.
         */
        public NewsComponent build() {
            return new NewsComponent(Preconditions.checkNotNull(appComponent), Preconditions.checkNotNull(view));
        }
    }
}
