package unnamed;

/**
 * Whether the introduction (guide) pages have been shown, kept under the first-show-guide key.
 */
public final class GuideHelper {
    private GuideHelper() {
    }

    public static boolean isGuideShown() {
        return PreferenceHelper.getInstance().getBoolean(AppConstants.PreferenceKeys.FIRST_SHOW_GUIDE_KEY, false);
    }

    public static void setGuideShown() {
        PreferenceHelper.getInstance().putBoolean(AppConstants.PreferenceKeys.FIRST_SHOW_GUIDE_KEY, true);
    }
}
