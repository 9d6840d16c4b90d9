package unnamed;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Contract of one port's tide page.
 */
public interface TidePlaceDetailContract {

    interface View2 extends IView {
    }

    interface Model extends IModel {
    }
}
