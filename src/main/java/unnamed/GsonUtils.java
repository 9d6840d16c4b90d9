/*
 * One Gson behind a single instance, reached through getInstance or init alike, whose readers turn
 * bad JSON into null or an empty list instead of throwing.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * One shared Gson. fromJson gives null for empty or malformed input.
 */
public final class GsonUtils {
    private static final GsonUtils INSTANCE = new GsonUtils();
    private final Gson gson = new Gson();

    private GsonUtils() {
    }

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    public static GsonUtils init() {
        return INSTANCE;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * A parse failure such as a JsonSyntaxException comes back as null, so callers must check the
     * result.
     */
    public <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        try {
            return GsonUtils2.fromJsonList(json, cls);
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
