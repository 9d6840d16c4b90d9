package unnamed;

import com.jess.arms.mvp.IView;

/**
 * The settings screen (its push switches): the view.
 */
public interface SettingsContract {
    interface View extends IView {
    }
}
