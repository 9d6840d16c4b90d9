package unnamed;

import android.content.Context;

/**
 * The settings' background-animation switch (on unless the user turned it off).
 */
public class AnimSettings {
    public static final String KEY = "setting_switch_anim";

    public static boolean isAnimEnabled(Context context) {
        return PreferenceHelper.getInstance().getBoolean(KEY, true);
    }
}
