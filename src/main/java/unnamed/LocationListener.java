package unnamed;

import com.quatatec.locationservice.bean.LocationCityInfo;

/**
 * Told how a location requested from a screen went: the place located, or why it failed, and
 * when the screen can close.
 */
public interface LocationListener {
    void finishActivity();

    void onLocationSuccess(LocationCityInfo locationCityInfo);

    void onLocationError(String message);
}
