package unnamed;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The share screens: the view and its model.
 */
public interface ShareContract {
    interface View extends IView {
    }

    interface ShareModel extends IModel {
    }
}
