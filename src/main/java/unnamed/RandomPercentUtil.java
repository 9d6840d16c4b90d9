/*
 * Produces random and rising percentages, stored through PrefsHelper so they outlast the process.
 * getPercentText caches one step of the rising sequence per process in cachedPercent.
 * getStoredPercent draws a 0–99 value once and then keeps returning the stored one.
 */
package unnamed;

import java.util.Random;

public class RandomPercentUtil {
    public static int cachedPercent = -1;

    public static int getStoredPercent() {
        int stored = PrefsHelper.getInt(UpgradeConfig.STORED_PERCENT_KEY, UpgradeConfig.STORED_PERCENT_DEFAULT);
        // The default value doubles as the "not yet stored" marker, so a random value is drawn and
        // saved only on first use.
        if (stored == UpgradeConfig.STORED_PERCENT_DEFAULT) {
            stored = randomPercent();
            PrefsHelper.putInt(UpgradeConfig.STORED_PERCENT_KEY, stored);
        }
        return stored;
    }

    public static int randomThousand() {
        // Math.random() lies in [0,1), so the expression spans [1000,10000) and truncation yields
        // 1000 to 9999. For example, 0.5 gives (4.5+1)*1000 = 5500.
        return (int) ((Math.random() * 9.0d + 1.0d) * 1000.0d);
    }

    /**
     * 生成递增的百分比，范围始终在85-99之间
     * 初始值为85-95之间的随机数，后续每次累加： nextInt(100 - (上一次值))，最大不超过99
     *
     * @return 累加后的百分比值
     */
    public static int generateIncreasingPercent() {
        Random random = new Random();
        int initialMin = 85;
        int initialMax = 95;
        int maxValue = 99;
        int newValue = random.nextInt(initialMax - initialMin + 1) + initialMin;

        // 从SP获取上一次的值，如果没有则使用初始值
        int lastValue = PrefsHelper.getInt(UpgradeConfig.INCREASING_PERCENT_KEY, 0);
        if (lastValue != 0) {
            if (lastValue >= maxValue) {
                // 如果上一次值已经达到最大值，新值就等于最大值
                newValue = maxValue;
            } else {
                // nextInt(100 - lastValue) returns 0 up to 99 - lastValue, so the sum never
                // exceeds 99; from a last value of 90 the next value is 90 to 99.
                int increment = random.nextInt(100 - lastValue);
                newValue = lastValue + increment;
            }
        }

        PrefsHelper.putInt(UpgradeConfig.INCREASING_PERCENT_KEY, newValue);
        return newValue;
    }

    /**
     * 生成0-99的随机百分比数值
     *
     * @return 随机百分比值（不含%符号）
     */
    public static int randomPercent() {
        Random random = new Random();
        return random.nextInt(100);
    }

    /**
     * 获取百分比文本，自动添加%符号
     * 使用递增的百分比规则：85-95初始，后续每次累加 nextInt(100 - 上一次值)，最大不超过99
     *
     * @return 格式化后的百分比文本
     */
    public static String getPercentText() {
        if (cachedPercent <= 0) {
            cachedPercent = generateIncreasingPercent();
        }
        return cachedPercent + "%";
    }
}
