/*
 * Dagger binds NewsContract.Model to NewsModel wherever the model interface is injected.
 */
package unnamed;

import com.module.news.mvp.model.NewsModel;

import dagger.Binds;

@dagger.Module
public abstract class NewsModule {
    @Binds
    public abstract NewsContract.Model bindNewsModel(NewsModel newsModel);
}
