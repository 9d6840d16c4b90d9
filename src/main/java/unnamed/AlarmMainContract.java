package unnamed;

import com.jess.arms.mvp.IModel;

/**
 * The alarm main model as the alarm module's model factory names it.
 */
public interface AlarmMainContract {
    interface AlarmMainModel extends IModel {
    }
}
