/*
 * Static setters Dagger uses to fill a LifeIndexDetailFragmentPresenter's error handler,
 * Application, image loader and app manager fields; each only assigns, so a null passes straight
 * through.
 */
package unnamed;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.module.lifeindex.presenter.LifeIndexDetailFragmentPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger's field injection of LifeIndexDetailFragmentPresenter.
 */
public final class LifeIndexDetailPresenterInjector {
  /**
   * The setters touch separate fields and don't depend on each other, so they can run in any
   * order.
   */
  public static void injectErrorHandler(LifeIndexDetailFragmentPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(LifeIndexDetailFragmentPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(LifeIndexDetailFragmentPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(LifeIndexDetailFragmentPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
