package unnamed;

import java.util.UUID;

/**
 * The id under which this install is known to outside content services: made once and kept in
 * the app's preferences.
 */
public final class OuterUserIdProvider {
    private static final String KEY = "outer_user_id";

    private OuterUserIdProvider() {
    }

    public static String getUserId() {
        String id = PreferenceHelper.getInstance().getString(KEY, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            PreferenceHelper.getInstance().putString(KEY, id);
        }
        return id;
    }
}
