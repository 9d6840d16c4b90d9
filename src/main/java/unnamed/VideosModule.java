/*
 * Dagger module that supplies VideosModel wherever VideoContract.Model is requested.
 */
package unnamed;

import com.module.news.mvp.model.VideosModel;

import dagger.Binds;

@dagger.Module
public abstract class VideosModule {
    @Binds
    public abstract VideoContract.Model bindVideosModel(VideosModel videosModel);
}
