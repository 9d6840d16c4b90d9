/*
 * Runs a two-stage location lookup and passes every result to one LocationListener. startLocating
 * starts only the primary locator. The onStart callback then starts the secondary locator. Both
 * locators report back through this object's callbacks, which forward to listener when it is set.
 * getSavedLocation separately builds a LocationInfoBean from three saved preference strings.
 */
package unnamed;

import android.content.Context;

import com.quatatec.locationservice.bean.LocationCityInfo;
import com.quatatec.locationservice.bean.LocationInfoBean;

public class LocationHelper2 implements LocationCallback2, LocationCallback {
    //高德定位服务
    public GaodeLocator primaryLocator = null;
    //百度定位
    public BaiduLocator secondaryLocator = null;

    public LocationInfoBean locationInfo;
    public LocationListener listener = null;
    public static int TIMEOUT_MS = 3 * 1000;

    /**
     * Both locators are created here with this object as their callback. The null checks elsewhere
     * matter only if these public fields are later set to null.
     */
    public LocationHelper2(Context context) {
        super();
        this.primaryLocator = new GaodeLocator(context);
        this.primaryLocator.setCallback(this);

        this.secondaryLocator = new BaiduLocator(context);
        this.secondaryLocator.setCallback(this);
    }

    /**
     * Only the primary locator starts here; the secondary starts later from onStart.
     */
    public void startLocating() {
        // 启用主要定位器
        if (this.primaryLocator != null) {
            this.primaryLocator.start();
        } else {
            // 主要定位器为空，定位不可用
            onError("高德定位失败");
        }
    }

    /**
     * Stops both locators whether or not each was started.
     */
    public void stopLocating() {
        if (this.primaryLocator != null) {
            this.primaryLocator.stop();
        }
        if (this.secondaryLocator != null) {
            this.secondaryLocator.stop();
        }
    }


    public LocationInfoBean getSavedLocation() {

        //网络连接方式
        String networkType = PreferenceStore.getInstance().getString("LOCATION_NETWORK_KEY", "");
        //定位方式
        String locationType = PreferenceStore.getInstance().getString("LOCATION_TYPE_KEY", "");

        //定位模式
        String locationPatternType = PreferenceStore.getInstance().getString("LOCATION_PATTERN_KEY", "");

        // Missing preferences become empty strings. The bean is also kept in locationInfo, which
        // each call replaces.
        locationInfo = new LocationInfoBean(locationPatternType, locationType, networkType);

        return locationInfo;
    }


    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    public boolean isAvailable() {
        // Returns true in every case without checking either locator.
        return true;
    }

    @Override
    public void onError(String message) {
        // Errors are dropped when no listener is set.
        if (listener != null) {
            listener.onLocationError(message);
        }
    }

    @Override
    public void onStart() {
        // Logs the primary locator's failure text and starts the secondary locator. Without a
        // secondary locator, an error goes to the listener instead.
        if (this.secondaryLocator != null) {
            LogUtils.d("dkk", "高德定位失败...");
            this.secondaryLocator.start();
        } else {
            // 备用定位器为空，定位不可用
            onError("高德定位失败");
        }
    }


    @Override
    public void onLocationError(String message) {
        if (listener != null) {
            listener.onLocationError(message);
        }
    }

    @Override
    public void onLocationFinished() {
        // Finishing is reported to the listener as an error with the secondary locator's failure
        // text, not as a success.
        if (listener != null) {
            listener.onLocationError("百度定位失败");
        }
    }

    @Override
    public void onLocationSuccess(LocationCityInfo locationCityInfo) {
        if (listener != null) {
            listener.onLocationSuccess(locationCityInfo);
        }
    }

    @Override
    public void onLocationSuccess2(LocationCityInfo locationCityInfo) {
        // Both success callbacks call the same listener method, so the listener cannot tell which
        // locator answered.
        if (listener != null) {
            listener.onLocationSuccess(locationCityInfo);
        }
    }
}
