package unnamed;

import com.module.main.weather.modules.feedback.mvp.model.FeedBackModel;

import dagger.Binds;
import dagger.Module;

/**
 * The feedback screen's module: its model is FeedBackModel.
 */
@Module
public abstract class FeedBackModule {
    @Binds
    public abstract FeedBackContract.FeedBackModel2 bindFeedBackModel(FeedBackModel model);
}
