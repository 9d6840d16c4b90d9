package unnamed;

import com.quatatec.locationservice.bean.LocationCityInfo;

/**
 * What a locator of LocationHelper2 reports. The primary locator (GaodeLocator) reports its fix
 * through onLocationSuccess, and onStart when it got none, so that the secondary one starts; the
 * secondary (BaiduLocator) reports its fix through onLocationSuccess2, and onLocationFinished when
 * it got none either. onError and onLocationError carry a locator's error message.
 */
public interface LocationCallback2 {
    void onError(String message);

    void onStart();

    void onLocationError(String message);

    void onLocationFinished();

    void onLocationSuccess(LocationCityInfo locationCityInfo);

    void onLocationSuccess2(LocationCityInfo locationCityInfo);
}
