package unnamed;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the device's location by GPS is switched on.
 */
public class LocationSettingsUtils {

    public static boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
