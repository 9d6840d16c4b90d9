package unnamed;

/**
 * The city whose page the home tab shows now.
 */
public class CurrentCityManager {
    private static final CurrentCityManager INSTANCE = new CurrentCityManager();
    public String areaCode = "";
    public String cityName = "";
    public int cityType;
    public boolean positionCity;

    public static CurrentCityManager getInstance() {
        return INSTANCE;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /** The key the weather server knows the city by: its area code. */
    public String getCityKey() {
        return areaCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public boolean isLocationCity() {
        return positionCity;
    }

    public void setPositionCity(boolean positionCity) {
        this.positionCity = positionCity;
    }
}
