/*
 * A Dagger factory that builds a new NewsModel on every get(), taking an IRepositoryManager from
 * the provider each time.
 */
package unnamed;

import com.jess.arms.integration.IRepositoryManager;
import com.module.news.mvp.model.NewsModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsModelFactory implements Factory<NewsModel> {

  public final Provider<IRepositoryManager> repositoryManagerProvider;

  public NewsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public NewsModel get() {
    return newNewsModel(repositoryManagerProvider.get());
  }

  public static NewsModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new NewsModelFactory(repositoryManagerProvider);
  }

  /**
   * Static construction path that skips the provider, for callers that already hold a repository
   * manager.
   */
  public static NewsModel newNewsModel(IRepositoryManager repositoryManager) {
    return new NewsModel(repositoryManager);
  }
}
