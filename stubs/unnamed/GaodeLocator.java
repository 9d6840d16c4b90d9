// Stand-in for the app's locator over AMap's location SDK (the device's GPS and network locating;
// there is no device here): it hands each request on to the location service's stand-in
// (LocationServerDelegateImpl, which answers from the system property "location" or the last
// fix), and reports a fix through onLocationSuccess, no fix through onStart (so that LocationHelper2
// tries its secondary locator).
package unnamed;

import android.content.Context;

import com.quatatec.locationservice.bean.LocationCityInfo;
import com.quatatec.locationservice.bean.LocationResultBean;
import com.quatatec.locationservice.bean.LocationStatus;
import com.quatatec.locationservice.service.LocationServerDelegateImpl;

public class GaodeLocator {
    private final Context context;
    private final LocationServerDelegateImpl service = new LocationServerDelegateImpl();
    protected LocationCallback2 callback;
    private boolean started;

    public GaodeLocator(Context context) {
        this.context = context;
    }

    public void setCallback(LocationCallback2 callback) {
        this.callback = callback;
    }

    public void start() {
        started = true;
        service.startLocation(context, this::report);
    }

    /** A result that comes after stop is dropped. */
    public void stop() {
        started = false;
    }

    private void report(LocationResultBean result) {
        if (!started || callback == null || result.getLocationStatus() == LocationStatus.LOCATION_RUNNING) {
            return;
        }
        started = false;
        if (result.getLocationStatus() == LocationStatus.LOCATION_SUCCESS) {
            located(result.getLocationCityInfo());
        } else {
            failed();
        }
    }

    protected void located(LocationCityInfo info) {
        callback.onLocationSuccess(info);
    }

    protected void failed() {
        callback.onStart();
    }
}
