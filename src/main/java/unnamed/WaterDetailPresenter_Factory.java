/*
 * Builds the minute-rain page's presenter from six providers held in public final fields. get()
 * passes the model and the view to the constructor. It then sets the error handler, Application,
 * image loader and app manager fields in that order. create() is only a static shortcut for the
 * constructor, and every get() makes a fresh presenter and calls each provider once.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.waterDetail.mvp.presenter.WaterDetailPresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
public final class WaterDetailPresenter_Factory implements Factory<WaterDetailPresenter> {
  /**
   * Provider of the model that the presenter's constructor receives first; the view's provider
   * comes second, matching the constructor's parameter order.
   */
  public final Provider<WaterDetailContract.WaterDetailModelApi> modelProvider;

  public final Provider<WaterDetailContract.WaterDetailView> rootViewProvider;

  public final Provider<RxErrorHandler> mErrorHandlerProvider;

  public final Provider<Application> mApplicationProvider;

  public final Provider<ImageLoader> mImageLoaderProvider;

  public final Provider<AppManager> mAppManagerProvider;

  public WaterDetailPresenter_Factory(Provider<WaterDetailContract.WaterDetailModelApi> modelProvider,
      Provider<WaterDetailContract.WaterDetailView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /** A new presenter, its fields set after the constructor. */
  @Override
  public WaterDetailPresenter get() {
    // Until the four assignments below run, the presenter's error handler, Application, image
    // loader and app manager are null, so its constructor cannot use them.
    WaterDetailPresenter instance = new WaterDetailPresenter(modelProvider.get(), rootViewProvider.get());
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
    return instance;
  }

  public static WaterDetailPresenter_Factory create(
      Provider<WaterDetailContract.WaterDetailModelApi> modelProvider,
      Provider<WaterDetailContract.WaterDetailView> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new WaterDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
