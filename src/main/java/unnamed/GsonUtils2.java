/*
 * Static Gson helpers for parsing, serializing and checking JSON text. Each method that parses or
 * serializes builds a new Gson or JsonParser per call, so no instance is shared between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonUtils2 {


    public static Object parseJson(String json) {
        JsonParser parser = new JsonParser();
        // Returns the parsed JsonElement typed as Object; Gson's parse exceptions propagate to the
        // caller.
        return parser.parse(json);
}
    public static <T> T fromJson(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }

    /**
     * Takes a Type, such as a TypeToken's getType(), so generic targets keep their type arguments,
     * which a Class cannot carry.
     */
    public static <T> T fromJsonType(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }
    /**
     * 对象转json
     */
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * 格式化json
     *
     * @param object 对象
     * @param pretty 是否格式化
     * @return json
     */
    public static String toJsonPretty(Object object, boolean pretty) {
        return (pretty ? new GsonBuilder().setPrettyPrinting().create() : new Gson()).toJson(object);
    }
    /**
     * 判断是否json字符串
     * @param json  判断是否json字符串
     * @return true 是，false 不是
     */
    public static boolean isJsonString(String json){
        // This is a shape check, not a parse. Text starting with "{" passes whatever its end,
        // while text starting with "[" must also end with "]" or "}". For example "{abc" gives
        // true and "[1,2" gives false.
        return !TextUtils.isEmpty(json)
                && (json.startsWith("{") || json.startsWith("[") && (json.endsWith("]") || json.endsWith("}")));
    }
    public static <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        // The JSON is first read as a list of JsonObject, then each element is converted to cls on
        // its own; a null parse result yields an empty list rather than null.
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, new TypeToken<ArrayList<JsonObject>>() {
        }.getType());
        ArrayList<T> arrayList = new ArrayList<>();
        if (jsonObjects == null) return arrayList;
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, cls));
        }
        return arrayList;
    }
}
