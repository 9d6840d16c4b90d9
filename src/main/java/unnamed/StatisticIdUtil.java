package unnamed;

/** The news channel a statistic event is reported under, as StatisticUtils gives it. */
public class StatisticIdUtil {
    public static String getId() {
        return StatisticUtils.getChannelName();
    }
}
