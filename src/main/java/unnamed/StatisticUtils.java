package unnamed;

/**
 * The news channel a statistic event is reported under: the one that is shown.
 */
public class StatisticUtils {
    public static void prepare() {
    }

    public static String getChannelName() {
        return NewsStatusUtil.getStatisticTitle();
    }
}
