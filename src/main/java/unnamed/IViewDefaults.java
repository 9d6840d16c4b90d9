/*
 * Empty default behaviour for IView methods. Only launchActivity does real work.
 */
package unnamed;

import android.content.Intent;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * view 接口默认
 */
public final class IViewDefaults  {
    public static void killMyself(IView view) {

    }

    public static void showLoading(IView iView) {

    }

    public static void hideLoading(IView iView) {

    }

    /**
     * Throws for a null intent. The activity is started through ArmsUtils, and the view argument
     * is ignored.
     */
    public static void launchActivity(IView iView, Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
