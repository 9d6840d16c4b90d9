/*
 * Dagger factory that builds FeedBackPresenter in two stages: the model and view go to the
 * constructor, and FeedBackPresenterMembersInjector then sets the error handler, application,
 * image loader and app manager. Each provider is asked for its value on every get, so each call
 * returns a new presenter with freshly provided dependencies. create is the static entry that
 * builds this factory, and newFeedBackPresenter performs only the constructor step.
 */
package unnamed;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.module.main.weather.modules.feedback.mvp.presenter.FeedBackPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
  public final Provider<FeedBackContract.FeedBackModel2> modelProvider;

  public final Provider<FeedBackContract.FeedBackView> viewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public FeedBackPresenterFactory(
      Provider<FeedBackContract.FeedBackModel2> modelProvider,
      Provider<FeedBackContract.FeedBackView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FeedBackPresenter get() {
    // Members are injected after construction, so the presenter's constructor cannot use the four
    // injected fields; they are set only once get continues past this line.
    FeedBackPresenter instance =
        newFeedBackPresenter(modelProvider.get(), viewProvider.get());
    // The four injections run in a fixed order, error handler first, each with a fresh value from
    // its provider.
    FeedBackPresenterMembersInjector.injectMErrorHandler(
        instance, rxErrorHandlerProvider.get());
    FeedBackPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    FeedBackPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    FeedBackPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static FeedBackPresenterFactory create(
      Provider<FeedBackContract.FeedBackModel2> modelProvider,
      Provider<FeedBackContract.FeedBackView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FeedBackPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds the presenter without the member injections; a caller that uses it alone gets a
   * presenter whose four injected fields are unset.
   */
  public static FeedBackPresenter newFeedBackPresenter(FeedBackContract.FeedBackModel2 model,
      FeedBackContract.FeedBackView view) {
    return new FeedBackPresenter(model, view);
  }
}
