package unnamed;

/**
 * 通用防连击工具类
 * 
 * <p>提供按钮点击防抖动功能，防止用户快速重复点击导致的问题。
 * 支持默认防抖时间间隔，也支持自定义间隔参数。</p>
 * 
 * <h3>使用示例：</h3>
 * <pre>
 * // 基本用法
 * if (ClickDebouncer.isRapidClick()) {
 *     return; // 防连击，直接返回
 * }
 * 
 * // 自定义间隔
 * if (ClickDebouncer.isRapidClick(500)) { // 500ms间隔
 *     return;
 * }
 * </pre>
 */
public class ClickDebouncer {
    
    /** 默认防抖时间间隔（毫秒） - 300ms */
    public static final int DEBOUNCE_INTERVAL_MS = 300;
    
    /** 上次点击时间（毫秒） */
    public static long lastClickTime = 0;
    
    /**
     * 判断是否为快速点击（使用默认间隔）
     * 
     * <p>检查当前点击时间与上次点击时间的差值，
     * 如果不大于默认间隔时间则判定为快速点击。</p>
     * 
     * @return true-快速点击，应该忽略；false-正常点击
     */
    public static boolean isRapidClick() {
        // The default window is 300 ms. lastClickTime is static, so one window is shared by every
        // caller and button.
        return isRapidClick(DEBOUNCE_INTERVAL_MS);
    }
    
    /**
     * 判断是否为快速点击（使用自定义间隔）
     * 
     * <p>检查当前点击时间与上次点击时间的差值，
     * 如果不大于指定间隔时间则判定为快速点击。</p>
     * 
     * @param intervalMs 防抖间隔时间（毫秒）
     * @return true-快速点击，应该忽略；false-正常点击
     */
    public static boolean isRapidClick(long intervalMs) {
        long currentTime = System.currentTimeMillis();
        // A negative difference, such as after the clock moves back, counts as a normal click and
        // resets the baseline.
        long timeDiff = currentTime - lastClickTime;
        
        // 如果时间差不大于间隔时间，认为是快速点击
        if (timeDiff <= intervalMs && timeDiff >= 0) {
            // A rejected click does not move lastClickTime. With 300 ms, clicks at 0, 200 and 350
            // ms are accepted, rejected and accepted.
            return true;
        }
        
        // 更新上次点击时间
        lastClickTime = currentTime;
        return false;
    }
}
