package unnamed;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The alarm screens' view and model: the alarms themselves are kept in the app's preferences by
 * the screens, so neither adds members.
 */
public interface AlarmContract {
    interface View extends IView {
    }

    interface Model extends IModel {
    }

    interface MainView extends View {
    }

    interface AlarmMainContract extends Model, unnamed.AlarmMainContract.AlarmMainModel {
    }
}
