package unnamed;

public class RandomNumberUtils {
    /**
     * 生成指定位数的随机数
     */
    public static long randomNumber(int digits) {
        if (digits < 1)
            throw new IllegalArgumentException("随机数位数必须大于0");
        // For digits = 3: 100 + floor(random × 900), giving 100..999. The result fits a long for
        // digits up to 18.
        return (long) (Math.random() * 9 * Math.pow(10, digits - 1)) + (long) Math.pow(10, digits - 1);
    }
}
