package unnamed;

/**
 * Callbacks for reporting show, position-based click and swipe statistics events.
 */
public interface StatisticCallback {
    /**
     * 展示统计回调
     */
    void showStatistic();

    /**
     * 点击统计
     *
     */
    void clickStatistic(int position);

    /**
     * 滑动统计
     */
    void slidStatistic();
}
