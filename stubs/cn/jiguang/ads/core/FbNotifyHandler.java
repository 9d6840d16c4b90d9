// Stand-in for the JAd SDK's feedback handler (an ad service's SDK, not served by the registries
// here): the "not interested" buttons of an ad notification open the SDK's transparent activity
// with the SDK's message 2016; handling it clears that notification.
package cn.jiguang.ads.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jiguang.ads.base.component.JTransparentActivity;

public final class FbNotifyHandler {
    private FbNotifyHandler() {
    }

    public static PendingIntent createPendingIntent(Context context, int notificationId, String action, String label, NotifyAd message) {
        try {
            Intent intent = new Intent(action);
            intent.setClass(context, JTransparentActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("what", 2016);
            intent.putExtra("notification_id", notificationId);
            intent.putExtra("label", label);
            intent.putExtra("msg_data", message.toJson());
            return PendingIntent.getActivity(context, (action + notificationId).hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } catch (Throwable e) {
            return null;
        }
    }

    public static void handle(Context context, Bundle bundle) {
        NotifyAdHelper.cancelNotificationById(context, bundle.getInt("notification_id"));
    }
}
