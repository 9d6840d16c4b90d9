package unnamed;

import android.content.Context;

import com.service.agreendb.entity.AttentionCityEntity;

/**
 * The city the user is taken to be in before any location: the app has no IP lookup service, so
 * it is the located city, else the default attended city.
 */
public class IpCityManager {
    private static final IpCityManager INSTANCE = new IpCityManager();
    private volatile String ipCity = "";

    public static IpCityManager getInstance() {
        return INSTANCE;
    }

    public String getIpCity() {
        return ipCity;
    }

    public void requestIpCity(Context context, int retry) {
        AttentionCityEntity city = AttentionCityManager.getInstance().getPositionCity();
        if (city == null) {
            city = AttentionCityManager.getInstance().getDefaultCity();
        }
        if (city != null && city.getCityName() != null) {
            ipCity = city.getCityName();
        }
    }
}
