package unnamed;

/**
 * What the home page does for a city page: load the bottom ad, hide the permission warning of a
 * permission state.
 */
public interface WeatherFragmentCallback {
    void requestHomeBottomAd();

    void hidePermissionWarning(String state);

    void showPermissionWarning(String state);
}
