// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip), not served by the registries here:
// told when a tab is chosen, or chosen again.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
