/*
 * Dagger factory for AlarmPresenter. Each get builds a new presenter from the contract's Model and
 * View, then fills four fields, namely the RxErrorHandler, Application, ImageLoader and
 * AppManager, through AlarmPresenter_MembersInjector. The static create wraps the same six
 * providers in the same order.
 */
package unnamed;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.module.alarm.mvp.presenter.AlarmPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class AlarmPresenter_Factory implements Factory<AlarmPresenter> {
  /**
   * Only the Model and View providers feed the constructor; the other four serve field injection
   * alone.
   */
  public final Provider<AlarmContract.Model> modelProvider;

  public final Provider<AlarmContract.View> rootViewProvider;

  public final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public AlarmPresenter_Factory(Provider<AlarmContract.Model> modelProvider,
      Provider<AlarmContract.View> rootViewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AlarmPresenter get() {
    // The Model and View are resolved first and passed in, and only then do the four injector
    // calls write fields, so code in the presenter's constructor cannot rely on the error handler,
    // application, image loader or app manager.
    AlarmPresenter instance = new AlarmPresenter(modelProvider.get(), rootViewProvider.get());
    AlarmPresenter_MembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    AlarmPresenter_MembersInjector.injectMApplication(instance, applicationProvider.get());
    AlarmPresenter_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    AlarmPresenter_MembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static AlarmPresenter_Factory create(Provider<AlarmContract.Model> modelProvider,
      Provider<AlarmContract.View> rootViewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AlarmPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
