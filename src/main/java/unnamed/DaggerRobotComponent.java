/*
 * Injects RobotActivity with a presenter made on the first inject and kept in a field afterwards.
 * presenter() builds a RobotModel from the AppComponent's repository manager, gson and
 * application, and passes it through the module's provideMainModel. It takes the view from
 * RobotViewFactory.provideMainView and sets four app-wide fields on the presenter.
 */
package unnamed;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.weather.robot.di.module.RobotModule;
import com.weather.robot.mvp.model.RobotModel;
import com.weather.robot.mvp.presenter.RobotPresenter;
import com.weather.robot.mvp.ui.activity.RobotActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * The Dagger component of the robot screen: one RobotModel and one RobotPresenter per component,
 * built from RobotModule's view (through RobotViewFactory) and the AppComponent's app-wide objects.
 */
@DaggerGenerated
public final class DaggerRobotComponent {
    private final AppComponent appComponent;
    private final RobotModule robotModule;
    private RobotPresenter presenter;

    private DaggerRobotComponent(AppComponent appComponent, RobotModule robotModule) {
        this.appComponent = appComponent;
        this.robotModule = robotModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    private RobotPresenter presenter() {
        // The model is created inside this branch, so one component makes at most one model and
        // one presenter.
        if (presenter == null) {
            RobotModel model = new RobotModel(appComponent.repositoryManager());
            model.mGson = appComponent.gson();
            model.mApplication = appComponent.application();
            presenter = new RobotPresenter(robotModule.provideMainModel(model), RobotViewFactory.provideMainView(robotModule));
            presenter.mErrorHandler = appComponent.rxErrorHandler();
            presenter.mApplication = appComponent.application();
            presenter.mImageLoader = appComponent.imageLoader();
            presenter.mAppManager = appComponent.appManager();
        }
        return presenter;
    }

    public void inject(RobotActivity activity) {
        // A second inject, for the same or another activity, gets the presenter already built.
        BaseActivity_MembersInjector.injectMPresenter(activity, presenter());
    }

    /**
     * The builder has no private constructor, so it can also be made directly, besides through
     * builder().
     */
    public static final class Builder {
        private AppComponent appComponent;
        private RobotModule robotModule;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder robotModule(RobotModule robotModule) {
            this.robotModule = Preconditions.checkNotNull(robotModule);
            return this;
        }

        /**
         * Both values are required, and the checks run in the order shown, so an unset
         * AppComponent is reported first when both are missing.
         */
        public DaggerRobotComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(robotModule, RobotModule.class);
            return new DaggerRobotComponent(appComponent, robotModule);
        }
    }
}
