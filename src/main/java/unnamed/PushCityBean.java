package unnamed;

/**
 * The city the desktop push and widgets speak of: its area code, names and whether it is the
 * located city.
 */
public class PushCityBean {
    public String areaCode;
    public String cityName;
    public String province;
    public String city;
    public String district;
    public String latitude;
    public String longitude;
    public boolean isLocationCity;
}
