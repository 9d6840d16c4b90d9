package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.jaldatec.module.weather.modules.widget.FloatActivity;

/**
 * The overlay ("draw over other apps") permission of floating windows: whether the app has it
 * (before Android 6 it is granted with the app), and asking for it through FloatActivity.
 */
public class FloatPermissionUtils {

    public static boolean hasPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || Settings.canDrawOverlays(AppContextHolder.getContext());
    }

    public static void requestPermission(Context context, FloatCallback callback) {
        FloatActivity.request(context, callback);
    }
}
