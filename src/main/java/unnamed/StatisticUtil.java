package unnamed;

/** The news channel a statistic event is reported under, as StatisticUtils gives it. */
public class StatisticUtil {
    public static String getPlateId() {
        return StatisticUtils.getChannelName();
    }
}
