// Stand-in for the JPush SDK's in-app message parser (a push service's SDK, not served by the
// registries here): an in-app batch is a JSON array (or one object) of messages, each with
// messageId, styleType, fixedStyle, displayDelay (seconds) and displayDuration (seconds); each is
// stamped with the time it was received.
package cn.jpush.android.message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class InAppParser {
    public String messageId;
    public int styleType;
    public boolean fixedStyle;
    public double displayDelay;
    public int displayDuration;
    public long receiveTime;

    /** The batch's messages, or null when the text is not such JSON. */
    public static List<InAppParser> parse(String results) {
        try {
            String text = results == null ? "" : results.trim();
            JSONArray array = text.startsWith("[") ? new JSONArray(text) : new JSONArray().put(new JSONObject(text));
            List<InAppParser> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                InAppParser message = new InAppParser();
                message.messageId = o.getString("messageId");
                message.styleType = o.optInt("styleType");
                message.fixedStyle = o.optBoolean("fixedStyle");
                message.displayDelay = o.optDouble("displayDelay", 0);
                message.displayDuration = o.optInt("displayDuration");
                message.receiveTime = now;
                list.add(message);
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
