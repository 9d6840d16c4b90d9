package unnamed;

/**
 * What a day's page tells the 15-day page: its sky for the background, its scrolling, and whether
 * pull-to-refresh, the date row and the news list may take the touch.
 */
public interface WeatherDetailsCallback {
    void onUpdateBackground(int position, String weatherDesc, boolean isNight, boolean isTabSelected);

    void onScroll(float alpha, boolean isTop);

    void scrollStateChanged(int newState);

    void onChildScroll(float alpha);

    void onEnalbeRefresh(boolean enalbe);

    void setEnableRefresh(boolean enable);

    void onDateVisible(boolean visible);

    void onNewsTitleVisible(boolean collapsed);
}
