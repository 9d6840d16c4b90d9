package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The names of the days of the week, Sunday first, short (日) and long (周日). */
public final class WeekdayNames {
    public static final List<String> SHORT = Collections.unmodifiableList(Arrays.asList("日", "一", "二", "三", "四", "五", "六"));
    public static final List<String> LONG = Collections.unmodifiableList(Arrays.asList("周日", "周一", "周二", "周三", "周四", "周五", "周六"));

    private WeekdayNames() {
    }
}
