/*
 * Gives a null-safe emptiness check and a debug log under one tag.
 */
package unnamed;

import android.util.Log;

import java.util.Collection;

/**
 * Collection checks, and the image chooser's log.
 */
public final class CollectionUtils {
    private static final String TAG = "CollectionUtils";

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        // Null counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
