// Stand-in for the app's locator over Baidu's location SDK (not served; the device's GPS and
// network locating, and there is no device here): like GaodeLocator it hands each request on to
// the location service's stand-in, and reports a fix through onLocationSuccess2, no fix through
// onLocationFinished.
package unnamed;

import android.content.Context;

import com.quatatec.locationservice.bean.LocationCityInfo;

public class BaiduLocator extends GaodeLocator {

    public BaiduLocator(Context context) {
        super(context);
    }

    @Override
    protected void located(LocationCityInfo info) {
        callback.onLocationSuccess2(info);
    }

    @Override
    protected void failed() {
        callback.onLocationFinished();
    }
}
