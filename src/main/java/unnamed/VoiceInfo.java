package unnamed;

import android.text.TextUtils;

/**
 * The weather broadcast of the home page: its text, title and audio address as last kept in the
 * app's preferences, and whether an area's weather is cached (so its page can show while offline).
 */
public class VoiceInfo {
    public static final String KEY_TEXT = "voice_info_text";
    public static final String KEY_TITLE = "voice_info_title";
    public static final String KEY_URL = "voice_info_url";

    public static String getVoiceText() {
        return PreferenceHelper.getInstance().getString(KEY_TEXT, "");
    }

    public static String getVoiceTitle() {
        return PreferenceHelper.getInstance().getString(KEY_TITLE, "");
    }

    public static String getVoiceUrl() {
        return PreferenceHelper.getInstance().getString(KEY_URL, "");
    }

    /** True when the area's real-time weather is cached. */
    public static boolean isCached(String areaCode) {
        return !TextUtils.isEmpty(RealTimeCacheStore.getRealTimeCache(areaCode));
    }
}
