/*
 * Dagger members injector that sets a NewsPresenter's mAppManager and mApplication fields.
 * injectMembers fetches one value from each provider per call, app manager first. The static
 * helpers each write a single field directly, so generated code can use them without an injector
 * instance.
 */
package unnamed;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.module.news.mvp.presenter.NewsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsPresenter_MembersInjector2 implements MembersInjector<NewsPresenter> {
  public final Provider<AppManager> appManagerProvider;

  public final Provider<Application> applicationProvider;

  public NewsPresenter_MembersInjector2(Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<NewsPresenter> create(Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider) {
    return new NewsPresenter_MembersInjector2(appManagerProvider, applicationProvider);
  }

  @Override
  public void injectMembers(NewsPresenter instance) {
    // Each call asks the providers again, so unscoped providers would hand out fresh objects on
    // each injection.
    injectMAppManager(instance, appManagerProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  // The annotation records the exact field each helper writes; that field must stay accessible
  // from this package for the assignment to compile.
  @InjectedFieldSignature("com.module.news.mvp.presenter.NewsPresenter.mAppManager")
  public static void injectMAppManager(NewsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  @InjectedFieldSignature("com.module.news.mvp.presenter.NewsPresenter.mApplication")
  public static void injectMApplication(NewsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
