/*
 * Builds a LifeIndexDetailFragmentPresenter for dependency injection in two stages. newInstance
 * constructs it from a view and a model, and then LifeIndexDetailPresenterInjector sets the error
 * handler, application, image loader and app manager on it. Each get() call creates a new
 * presenter and asks all six providers again. Whether the injected objects are shared depends on
 * how those providers are bound.
 */
package unnamed;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.module.lifeindex.presenter.LifeIndexDetailFragmentPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class LifeIndexDetailPresenterFactory implements Factory<LifeIndexDetailFragmentPresenter> {
  public final Provider<LifeIndexDetailFragmentContract.LifeIndexDetailView> viewProvider;

  public final Provider<LifeIndexDetailFragmentContract.LifeIndexDetailModel> modelProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public LifeIndexDetailPresenterFactory(
      Provider<LifeIndexDetailFragmentContract.LifeIndexDetailView> viewProvider,
      Provider<LifeIndexDetailFragmentContract.LifeIndexDetailModel> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LifeIndexDetailFragmentPresenter get() {
    // Construction comes first because the member injections need an existing instance. Until
    // those four calls finish, the presenter holds only its model and view.
    LifeIndexDetailFragmentPresenter instance = newInstance(viewProvider.get(), modelProvider.get());
    LifeIndexDetailPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LifeIndexDetailPresenterInjector.injectApplication(instance, applicationProvider.get());
    LifeIndexDetailPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LifeIndexDetailPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static LifeIndexDetailPresenterFactory create(
      Provider<LifeIndexDetailFragmentContract.LifeIndexDetailView> viewProvider,
      Provider<LifeIndexDetailFragmentContract.LifeIndexDetailModel> modelProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new LifeIndexDetailPresenterFactory(viewProvider, modelProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The parameters arrive as view then model, but the constructor takes model first. Anyone
   * changing the presenter constructor must keep this order matched.
   */
  public static LifeIndexDetailFragmentPresenter newInstance(
      LifeIndexDetailFragmentContract.LifeIndexDetailView view,
      LifeIndexDetailFragmentContract.LifeIndexDetailModel model) {
    return new LifeIndexDetailFragmentPresenter(model, view);
  }
}
