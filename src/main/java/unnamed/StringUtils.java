/*
 * Emptiness checks that accept null: text is empty when null or of length zero, and a collection
 * when null or without elements.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.Collection;

/**
 * Checks on text and lists, and a debug log line.
 */
public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static void debug(String message) {
        // Written at debug level under the fixed tag "StringUtils".
        Log.d("StringUtils", message);
    }
}
