/*
 * Parses JSON text into a given class through one shared Gson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsonUtils3 {
    private static final Gson GSON = new Gson();

    /** Null for empty or malformed text. */
    public static <T> T fromJson(String json, Class<T> type) {
        // Only JsonSyntaxException is caught, so other Gson failures such as JsonIOException still
        // reach the caller.
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
