package unnamed;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The feedback screen: the form (view) and its model.
 */
public interface FeedBackContract {
    interface FeedBackView extends IView {
    }

    interface FeedBackModel2 extends IModel {
    }
}
