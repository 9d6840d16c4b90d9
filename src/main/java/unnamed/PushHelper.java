package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Reads the push type and payload a notification's intent carries ("type", "pushData").
 */
public class PushHelper {
    private String type;
    private String pushData;

    public void parseIntent(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        type = intent.getStringExtra("type");
        pushData = intent.getStringExtra("pushData");
    }

    public String getType() {
        return type;
    }

    public String getPushData() {
        return pushData;
    }
}
