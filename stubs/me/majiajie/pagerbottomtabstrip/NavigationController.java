// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip), not served by the registries here:
// what the app drives the tab bar through.
package me.majiajie.pagerbottomtabstrip;

import me.majiajie.pagerbottomtabstrip.internal.CustomItemLayout;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * Forwards every call to the CustomItemLayout that PageNavigationView.custom().build() made.
 */
public class NavigationController {
    private final CustomItemLayout layout;

    NavigationController(CustomItemLayout layout) {
        this.layout = layout;
    }

    public void setSelect(int index) {
        layout.setSelect(index);
    }

    public int getSelected() {
        return layout.getSelected();
    }

    public int getItemCount() {
        return layout.getItemCount();
    }

    public String getItemTitle(int index) {
        return layout.getItemTitle(index);
    }

    public void addCustomItem(int index, BaseTabItem item) {
        layout.addCustomItem(index, item);
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        layout.addTabItemSelectedListener(listener);
    }
}
