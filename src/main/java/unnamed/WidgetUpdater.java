package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the app's home-screen widgets that an area's forecast changed, so they draw it again.
 */
public class WidgetUpdater {
    private final Context context;

    private WidgetUpdater(Context context) {
        this.context = context.getApplicationContext();
    }

    public static WidgetUpdater getInstance(Context context) {
        return new WidgetUpdater(context);
    }

    /** Sends the widgets' update broadcast for the area when it has days to show. */
    public void update(int days, String areaCode) {
        if (days <= 0) {
            return;
        }
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("areaCode", areaCode);
        context.sendBroadcast(intent);
    }
}
