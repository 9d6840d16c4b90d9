/*
 * Dagger-generated member injector for SharePresenter. It holds one provider for each of four
 * injected fields. create() or the constructor stores the providers. injectMembers reads each
 * provider once per call and assigns the value through a static setter. The static inject methods
 * can also be called on their own, so another generated factory can fill the same fields after
 * construction. The fields are assigned directly, so they must be visible to this package.
 */
package unnamed;

import android.app.Application;

import com.jaldatec.module.weather.modules.share.fragment.mvp.presenter.SharePresenter;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharePresenter_MembersInjector implements MembersInjector<SharePresenter> {
  public final Provider<RxErrorHandler> mErrorHandlerProvider;

  public final Provider<Application> mApplicationProvider;

  public final Provider<ImageLoader> mImageLoaderProvider;

  public final Provider<AppManager> mAppManagerProvider;

  public SharePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<SharePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new SharePresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(SharePresenter instance) {
    // Fields are filled in a fixed order: error handler, application, image loader, app manager.
    // Each get() takes whatever instance the binding's scope supplies.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  // The annotation records which field this setter fills, for Dagger's own use.
  @InjectedFieldSignature("com.jaldatec.module.weather.modules.share.fragment.mvp.presenter.SharePresenter.mErrorHandler")
  public static void injectMErrorHandler(SharePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.modules.share.fragment.mvp.presenter.SharePresenter.mApplication")
  public static void injectMApplication(SharePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.modules.share.fragment.mvp.presenter.SharePresenter.mImageLoader")
  public static void injectMImageLoader(SharePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.jaldatec.module.weather.modules.share.fragment.mvp.presenter.SharePresenter.mAppManager")
  public static void injectMAppManager(SharePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
