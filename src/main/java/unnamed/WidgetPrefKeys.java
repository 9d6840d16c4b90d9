/*
 * Two string constants used as preference keys.
 */
package unnamed;

public interface WidgetPrefKeys {
    String WIDGET_DATA_KEY = "new_widget4x2_datainfo_key";

    String STOP_YUYIN_PLAY_KEY = "isneed_stop_yuyin_play";
}
