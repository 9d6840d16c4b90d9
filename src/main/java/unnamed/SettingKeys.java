/*
 * Holds the preference key for the settings screen's red-dot check.
 */
package unnamed;

public interface SettingKeys {
    /**设置界面小红点检测**/
    String SETTING_RED_KEY = "setting_red_key";
}
