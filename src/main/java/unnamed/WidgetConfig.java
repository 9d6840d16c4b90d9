/*
 * Holds the shared app-widget constants: the layout resource ids for the 4x1 and 4x2 widgets, and
 * the string key constants for widget and settings state.
 */
package unnamed;

import com.pelvivel.jk.weabxzl.R;

public interface WidgetConfig {

    int WIDGET_4X1_LAYOUT = R.layout.appwidget_layout_4x1;

    /**
     * This id comes from a static interface method instead of a direct reference, so it is
     * evaluated when the interface initializes, yet it holds the same layout id.
     */
    int WIDGET_4X2_LAYOUT = widget4x2Layout();

    static int widget4x2Layout() {
        return R.layout.appwidget_layout_4x2;
    }

    String WIDGET4X1_CREATE_KEY = "widget4x1_create_key";
    String WIDGET4X2_CREATE_KEY = "widget4x2_create_key";
    String WIDGET4X2_FUTURE_KEY = "widget4x2_future_key";
    //小部件多天数据
    String NEW_WIDGET4X2_DATAINFO_KEY = "new_widget4x2_datainfo_key";
    /*------------------------各种开关------------------------*/
    //---小部件背景透明度
    String WIDGET_BG_ALPHA_KEY = "widget_bg_alpha";
    //===设置红点key
    String SETTING_RED_KEY = "setting_red_key";
    //===设置页面显示红点key
    String SETTING_IN_RED_KEY = "setting_in_red_key";
    //===用于存取在离开设置界面-是否需要停止正在播放的语音播报
    String NEED_STOP_YUYIN_PLAY_KEY = "isneed_stop_yuyin_play";
    /*------------------------各种开关------------------------*/
}
