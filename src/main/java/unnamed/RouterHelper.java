package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the screen routed under a path, with the given extras.
 */
public final class RouterHelper {
    private RouterHelper() {
    }

    public static void navigate(Context context, String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }

    public static void startActivity(Context context, String path, Bundle bundle) {
        navigate(context, path, bundle);
    }
}
