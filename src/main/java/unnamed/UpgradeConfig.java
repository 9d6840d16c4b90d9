package unnamed;

import android.content.Context;

/**
 * The upgrade part's shared state: the context the silent download works with, whether a silent
 * download runs now, and the preference keys of the progress percentages shown while upgrading.
 */
public final class UpgradeConfig {
    public static final String STORED_PERCENT_KEY = "upgrade_stored_percent";
    public static final int STORED_PERCENT_DEFAULT = -1;
    public static final String INCREASING_PERCENT_KEY = "upgrade_increasing_percent";

    public static Context context;
    public static volatile boolean downloading;

    private UpgradeConfig() {
    }
}
