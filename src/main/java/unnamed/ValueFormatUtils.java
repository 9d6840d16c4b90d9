package unnamed;

import java.math.BigDecimal;

/**
 * Numbers shown on the weather pages: a whole value without decimals, others as given
 * (1013.0 gives "1013", 65.5 gives "65.5").
 */
public final class ValueFormatUtils {
    private ValueFormatUtils() {
    }

    public static String getValueStringFormat(float value) {
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
