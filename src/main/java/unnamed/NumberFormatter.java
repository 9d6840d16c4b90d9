package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts on the farming cards: one decimal at most, without trailing zeros (2.0 gives "2",
 * 12.35 gives "12.4").
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String formatNumber(Double value) {
        if (value == null) {
            return "";
        }
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
