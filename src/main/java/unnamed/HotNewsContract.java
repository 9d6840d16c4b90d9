package unnamed;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * View and model sides of the hot news page. The page's view is the View2 its presenter holds.
 */
public interface HotNewsContract {
    interface View2 extends IView {
    }

    interface View extends View2 {
    }

    interface Model extends IModel {
    }
}
