package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Writes the located city's address and district where LocationHelper3 reads them (the
 * "weather_located_city" store), e.g. to clear them.
 */
public final class LocationHelper4 {
    private LocationHelper4() {
    }

    private static MMKV store() {
        return MMKV.mmkvWithID("weather_located_city", MMKV.SINGLE_PROCESS_MODE);
    }

    public static void setLocationAddress(String address) {
        store().putString("detailAddress", address);
    }

    public static void setLocationDistrict(String district) {
        store().putString("district", district);
    }
}
