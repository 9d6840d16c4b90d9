package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

    private static final JsonReader.Options XY_NAMES = JsonReader.Options.of("x", "y");

    /** A point of an animation's JSON, [x, y] or {"x": .., "y": ..}, times scale. */
    public static PointF readPoint(JsonReader reader, float scale) throws IOException {
        float[] numbers = readNumbers(reader);
        return new PointF(numbers[0] * scale, numbers[1] * scale);
    }

    /**
     * The numbers of an animation's JSON value: a number, an array (of an inner array, its first
     * number) or an object's "x" and "y".
     */
    public static float[] readNumbers(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            float[] xy = new float[2];
            reader.beginObject();
            while (reader.hasNext()) {
                int index = reader.selectName(XY_NAMES);
                if (index < 0) {
                    reader.skipName();
                    reader.skipValue();
                } else {
                    xy[index] = readNumbers(reader)[0];
                }
            }
            reader.endObject();
            return xy;
        }
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            return new float[] {(float) reader.nextDouble()};
        }
        reader.beginArray();
        float[] numbers = readArrayNumbers(reader);
        reader.endArray();
        return numbers;
    }

    /** The numbers of an array already begun, up to its end (left for the caller to end). */
    public static float[] readArrayNumbers(JsonReader reader) throws IOException {
        List<Float> list = new ArrayList<>();
        while (reader.hasNext()) {
            list.add(readNumbers(reader)[0]);
        }
        float[] numbers = new float[list.size()];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = list.get(i);
        }
        return numbers;
    }
}
