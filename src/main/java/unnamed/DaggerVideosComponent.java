/*
 * Hands video feed fragments a presenter built from the AppComponent and the feed's view. The
 * Builder gathers both, and build rejects a missing one. Each inject call goes through
 * presenter(), which builds a fresh VideosModel and InFosVideoPresenter every time.
 */
package unnamed;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.module.news.mvp.model.VideosModel;
import com.module.news.mvp.presenter.InFosVideoPresenter;
import com.module.news.mvp.ui.fragment.InFosVideoFragment;
import com.module.news.mvp.ui.fragment.MajorInFosVideoFragment;

/**
 * Component of the video feeds: gives a feed its presenter, over the videos model (VideosModule's
 * binding of VideoContract.Model).
 */
public final class DaggerVideosComponent {
    public final AppComponent appComponent;
    public final VideoContract.View2 view;

    public DaggerVideosComponent(AppComponent appComponent, VideoContract.View2 view) {
        this.appComponent = appComponent;
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Nothing is cached: two fragments injected through one component get two presenters and two
     * models, and all of them share the one view given to the builder.
     */
    public InFosVideoPresenter presenter() {
        VideosModel model = new VideosModel(appComponent.repositoryManager());
        model.mGson = appComponent.gson();
        model.mApplication = appComponent.application();
        InFosVideoPresenter presenter = new InFosVideoPresenter(model, view);
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        presenter.mApplication = appComponent.application();
        presenter.mAppManager = appComponent.appManager();
        return presenter;
    }

    public void inject(InFosVideoFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenter());
    }

    public void inject(MajorInFosVideoFragment fragment) {
        BaseFragment_MembersInjector.injectMPresenter(fragment, presenter());
    }

    public static final class Builder {
        public AppComponent appComponent;
        public VideoContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            // Each setter refuses null at once, so the failure points at the caller that passed
            // it.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(VideoContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public DaggerVideosComponent build() {
            // The checks repeat here so that a setter that was never called fails at build instead
            // of at the first inject.
            return new DaggerVideosComponent(Preconditions.checkNotNull(appComponent), Preconditions.checkNotNull(view));
        }
    }
}
