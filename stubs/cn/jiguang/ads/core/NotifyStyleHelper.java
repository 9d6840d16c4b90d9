// Stand-in for the JAd SDK's notification-style helper (an ad service's SDK, not served by the
// registries here): the text sizes (sp) and colours of the SDK's own notification layouts, those of
// the platform's notification text.
package cn.jiguang.ads.core;

import android.content.Context;
import android.graphics.Color;

public final class NotifyStyleHelper {
    private NotifyStyleHelper() {
    }

    public static void initStyle(Context context) {
    }

    public static float getTitleTextSize() {
        return 14f;
    }

    public static float getSubTitleSize() {
        return 12f;
    }

    public static int getTitleColor() {
        return Color.parseColor("#DE000000");
    }

    public static int getContentColor() {
        return Color.parseColor("#8A000000");
    }
}
