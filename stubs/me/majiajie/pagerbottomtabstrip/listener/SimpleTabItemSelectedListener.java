// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip), not served by the registries here:
// told when a tab is chosen.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
