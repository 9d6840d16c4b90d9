/*
 * Static helpers that open system settings screens for this app's own package: the app details
 * page and the draw-over-other-apps page. Each does nothing when given a null activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings pages the permission dialogs send the user to.
 */
public final class SettingsNavigator {
    private SettingsNavigator() {
    }

    public static void openAppSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        // The details page is given the URI package:<this app's package>, built from its parts.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void openOverlaySettings(Activity activity) {
        if (activity == null) {
            return;
        }
        // The overlay page takes the same package URI, here parsed from a string.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
