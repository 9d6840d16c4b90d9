package unnamed;

import android.content.Context;

/**
 * Keeps the distribution channel for the news feed's requests.
 */
public final class ChannelHelper {
    public static final String KEY = "news_channel";

    private ChannelHelper() {
    }

    public static void init(Context context) {
        ConfigStore.getInstance().putString(KEY, ChannelUtils.getChannel());
    }
}
