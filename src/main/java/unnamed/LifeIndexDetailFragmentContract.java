package unnamed;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of one day page of a life index.
 */
public interface LifeIndexDetailFragmentContract {

    interface LifeIndexDetailView extends IView {
    }

    interface LifeIndexDetailModel extends IModel {
    }
}
