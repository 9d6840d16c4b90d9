package unnamed;

import com.google.gson.Gson;

/**
 * Static JSON helpers over one Gson. fromJson gives null for empty or malformed input.
 */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return GSON.fromJson(json, classOfT);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, java.lang.reflect.Type typeOfT) {
        try {
            return GSON.fromJson(json, typeOfT);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A JSON array read as a list of the given class; null when it doesn't parse. */
    public static <T> java.util.List<T> parseList(String json, Class<T> itemClass) {
        return fromJson(json, com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, itemClass).getType());
    }
}
