package unnamed;

/**
 * What the home page does for its pages: lock or free the city drawer, open the city selection.
 */
public interface WeatherPageListener {
    void lockOrOpenDrawer(boolean lock);

    void goToSelectCity();
}
