package unnamed;

import android.content.Context;

/**
 * Reads the distribution channel once the main screen is up, so later calls find it cached.
 */
public final class ChannelInitializer {
    private ChannelInitializer() {
    }

    public static void init(Context context) {
        ThreadUtils.execute(() -> ConfigStore.getInstance().putString("channel_name", ChannelUtils.getChannel()));
    }
}
