/*
 * Reads the channel from the app's manifest meta-data through the shared application context;
 * getChannelName() returns the same value.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;


/**
 * The distribution channel, from the manifest's "UMENG_CHANNEL" meta-data; "" when it has none.
 */
public final class ChannelUtils {
    public static final String CHANNEL_KEY = "UMENG_CHANNEL";

    private ChannelUtils() {
    }

    public static String getChannel() {
        try {
            ApplicationInfo info = AppHolder.getInstance().getContext().getPackageManager().getApplicationInfo(
                    AppHolder.getInstance().getContext().getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get(CHANNEL_KEY);
            // String.valueOf also turns a non-string meta-data value, such as a number, into text.
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }

    public static String getChannelName() {
        return getChannel();
    }
}
