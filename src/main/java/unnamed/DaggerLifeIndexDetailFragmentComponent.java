/*
 * Dagger component that builds the object graph for LifeIndexDetailFragment and injects its
 * presenter. Shared dependencies are read from the supplied AppComponent through small Provider
 * adapters. The model, view contract, contract model and presenter providers are wrapped in
 * DoubleCheck, so each is created once per component instance. Builder collects both required
 * inputs and then calls the constructor, which wires every provider in initialize.
 */
package unnamed;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.module.lifeindex.di.component.LifeIndexDetailFragmentComponent;
import com.module.lifeindex.di.module.LifeIndexDetailFragmentModule;
import com.module.lifeindex.fragment.LifeIndexDetailFragment;
import com.module.lifeindex.model.LifeIndexDetailFragmentModel;
import com.module.lifeindex.presenter.LifeIndexDetailFragmentPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerLifeIndexDetailFragmentComponent implements LifeIndexDetailFragmentComponent {
    // Providers of this kind are not wrapped in DoubleCheck, so each get asks AppComponent again
    // instead of caching the result.
    public Provider<IRepositoryManager> repositoryManagerProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Application> applicationProvider;

    // Wrapped in DoubleCheck, so every consumer of this component shares one model instance.
    public Provider<LifeIndexDetailFragmentModel> detailModelProvider;

    public Provider<LifeIndexDetailFragmentContract.LifeIndexDetailView> detailViewProvider;

    public Provider<LifeIndexDetailFragmentContract.LifeIndexDetailModel> detailContractProvider;

    public Provider<RxErrorHandler> rxErrorHandlerProvider;

    public Provider<ImageLoader> imageLoaderProvider;

    public Provider<AppManager> appManagerProvider;

    // Cached by DoubleCheck, so every fragment injected through the same component receives the
    // same presenter instance.
    public Provider<LifeIndexDetailFragmentPresenter> presenterProvider;

    public final DaggerLifeIndexDetailFragmentComponent component = this;

    // Wiring happens eagerly here, but the objects themselves are created lazily on the first get.
    public DaggerLifeIndexDetailFragmentComponent(LifeIndexDetailFragmentModule lifeIndexDetailFragmentModuleParam, AppComponent appComponentParam) {

        initialize(lifeIndexDetailFragmentModuleParam, appComponentParam);

    }

    public static Builder builder() {
        return new Builder();
    }

    // The order of assignments matters, because each factory captures the provider fields as they
    // stand when it is created. detailModelProvider must be set before detailContractProvider, and
    // the view and contract providers before presenterProvider; otherwise the factories would
    // capture null.
    private void initialize(final LifeIndexDetailFragmentModule lifeIndexDetailFragmentModuleParam,
                            final AppComponent appComponentParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.gsonProvider = new GsonProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        this.detailModelProvider = DoubleCheck.provider(LifeIndexDetailFragmentModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Obtains the view from the fragment module, which must already hold it when the presenter
        // is first created.
        this.detailViewProvider = DoubleCheck.provider(LifeIndexDetailFragmentModule_ProvideContractFactory.create(lifeIndexDetailFragmentModuleParam));
        // The module turns the cached model into the contract's model interface.
        this.detailContractProvider = DoubleCheck.provider(LifeIndexDetailFragmentModule_ProvideFactory.create(lifeIndexDetailFragmentModuleParam, detailModelProvider));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.presenterProvider = DoubleCheck.provider(LifeIndexDetailPresenterFactory.create(detailViewProvider, detailContractProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @CanIgnoreReturnValue
    private LifeIndexDetailFragment injectLifeIndexDetailFragment(LifeIndexDetailFragment instance) {
        // Calling get here creates the presenter, and through it the model and view, on the first
        // injection.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    @Override
    public void inject(LifeIndexDetailFragment fragment) {
        injectLifeIndexDetailFragment(fragment);
    }

    // Both setters reject null immediately with checkNotNull. build then throws if either value
    // was never set.
    public static final class Builder {
        public LifeIndexDetailFragmentModule lifeIndexDetailFragmentModule;

        public AppComponent appComponent;

        public Builder() {
        }

        public Builder lifeIndexDetailFragmentModule(LifeIndexDetailFragmentModule lifeIndexDetailFragmentModule) {
            this.lifeIndexDetailFragmentModule = Preconditions.checkNotNull(lifeIndexDetailFragmentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public LifeIndexDetailFragmentComponent build() {
            Preconditions.checkBuilderRequirement(lifeIndexDetailFragmentModule, LifeIndexDetailFragmentModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // A second build returns a new component with its own cached instances.
            return new DaggerLifeIndexDetailFragmentComponent(lifeIndexDetailFragmentModule, appComponent);
        }
    }

    // Adapter that reads the repository manager from AppComponent on every get.
    // checkNotNullFromComponent throws if AppComponent returns null.
    public static final class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        public final AppComponent appComponent;

        public RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
        }
    }

    // Adapter that reads Gson from AppComponent on each get, failing on null in the same way.
    public static final class GsonProvider implements Provider<Gson> {
        public final AppComponent appComponent;

        public GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNullFromComponent(appComponent.gson());
        }
    }

    // Adapter that reads the Application from AppComponent on each get, failing on null in the
    // same way.
    public static final class ApplicationProvider implements Provider<Application> {
        public final AppComponent appComponent;

        public ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNullFromComponent(appComponent.application());
        }
    }

    // Adapter that reads the RxErrorHandler from AppComponent on each get, failing on null in the
    // same way.
    public static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final AppComponent appComponent;

        public RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler());
        }
    }

    // Adapter that reads the ImageLoader from AppComponent on each get, failing on null in the
    // same way.
    public static final class ImageLoaderProvider implements Provider<ImageLoader> {
        public final AppComponent appComponent;

        public ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNullFromComponent(appComponent.imageLoader());
        }
    }

    // Adapter that reads the AppManager from AppComponent on each get, failing on null in the same
    // way.
    public static final class AppManagerProvider implements Provider<AppManager> {
        public final AppComponent appComponent;

        public AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNullFromComponent(appComponent.appManager());
        }
    }
}
