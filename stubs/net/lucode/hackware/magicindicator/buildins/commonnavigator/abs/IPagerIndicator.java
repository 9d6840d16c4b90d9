/*
 * Stand-in for MagicIndicator's indicator interface (net.lucode.hackware.magicindicator, not on
 * Maven Central): drawn over the titles, it follows the pager's events; the navigator hands it the
 * laid-out title views to find each tab's place.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<View> titleViews);
}
