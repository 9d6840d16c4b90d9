package weatherserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The weather groups the server works out from an area's record instead of storing them: "moon"
 * (15 days from today, from the record's lon and lat, see MoonSky) and the robot's greetings,
 * "greet_first_page" and "greet_life_advice", put together from the record's current weather
 * (realTime: skycon, temp, aqi, aqiDesc, humidity). A group the record lacks the data for is null.
 */
final class WorkedOutGroups {
    static final int MOON_DAYS = 15;
    private static final Map<String, String> SKY = new HashMap<>();

    static {
        String[] names = {"CLEAR", "晴", "PARTLY_CLOUDY", "多云", "CLOUDY", "阴", "LIGHT_HAZE", "轻度雾霾",
                "MODERATE_HAZE", "中度雾霾", "HEAVY_HAZE", "重度雾霾", "LIGHT_RAIN", "小雨", "MODERATE_RAIN", "中雨",
                "HEAVY_RAIN", "大雨", "STORM_RAIN", "暴雨", "FOG", "雾", "LIGHT_SNOW", "小雪", "MODERATE_SNOW", "中雪",
                "HEAVY_SNOW", "大雪", "STORM_SNOW", "暴雪", "DUST", "浮尘", "SAND", "沙尘", "WIND", "大风", "RAIN", "雨",
                "SNOW", "雪", "THUNDER_SHOWER", "雷阵雨", "HAIL", "冰雹", "SLEET", "雨夹雪", "PARTLY_RAIN", "阵雨"};
        for (int i = 0; i < names.length; i += 2) {
            SKY.put(names[i], names[i + 1]);
        }
    }

    private WorkedOutGroups() {
    }

    static JsonElement group(String name, JsonObject record) {
        switch (name) {
            case "moon":
                if (!record.has("lon") || !record.has("lat")) {
                    return null;
                }
                return MoonSky.days(record.get("lon").getAsDouble(), record.get("lat").getAsDouble(), MOON_DAYS, TimeZone.getDefault());
            case "greet_first_page":
                return realTime(record) == null ? null : greetings(realTime(record));
            case "greet_life_advice":
                return realTime(record) == null ? null : new JsonPrimitive(advice(realTime(record)));
            default:
                return null;
        }
    }

    private static JsonObject realTime(JsonObject record) {
        JsonElement r = record.get("realTime");
        return r != null && r.isJsonObject() && r.getAsJsonObject().has("temp") ? r.getAsJsonObject() : null;
    }

    /** "What is the weather now?" (type 1), and "How is the air?" (type 2) where the record has an AQI. */
    private static JsonArray greetings(JsonObject now) {
        JsonArray list = new JsonArray();
        String sky = sky(now);
        long temp = Math.round(now.get("temp").getAsDouble());
        StringBuilder text = new StringBuilder("现在");
        if (sky != null) {
            text.append(sky).append("，");
        }
        text.append("气温").append(temp).append("°C");
        if (now.has("humidity")) {
            double h = now.get("humidity").getAsDouble();
            text.append("，湿度").append(Math.round(h)).append("%");
        }
        if (sky != null && (sky.contains("雨") || sky.contains("雪"))) {
            text.append("，出门记得带伞");
        }
        list.add(entry(1, "weather", text.toString()));
        if (now.has("aqi")) {
            String desc = now.has("aqiDesc") ? now.get("aqiDesc").getAsString() : "";
            list.add(entry(2, "aqi", String.format(Locale.ROOT, "空气质量%s，AQI %d", desc, Math.round(now.get("aqi").getAsDouble()))));
        }
        return list;
    }

    private static JsonObject entry(int type, String code, String greet) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("code", code);
        o.addProperty("greet", greet);
        return o;
    }

    /** One line of advice on the current weather: cold, heat, rain or snow, bad air, or none of these. */
    private static String advice(JsonObject now) {
        double temp = now.get("temp").getAsDouble();
        String sky = sky(now);
        if (sky != null && (sky.contains("雨") || sky.contains("雪"))) {
            return "今天有" + sky + "，出门记得带伞，注意路滑";
        }
        if (now.has("aqi") && now.get("aqi").getAsDouble() > 150) {
            return "空气较差，减少户外活动，出门戴好口罩";
        }
        if (temp < 5) {
            return "天气寒冷，注意保暖";
        }
        if (temp > 30) {
            return "天气炎热，注意防暑，多喝水";
        }
        return "天气不错，适合出门走走";
    }

    private static String sky(JsonObject now) {
        if (!now.has("skycon")) {
            return null;
        }
        return SKY.get(now.get("skycon").getAsString().replace("_DAY", "").replace("_NIGHT", ""));
    }
}
