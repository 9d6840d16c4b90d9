/*
 * Global mutable statistics state: setters overwrite the shown channel's title and position, while
 * the type keeps its empty start value unless the public field is assigned directly.
 */
package unnamed;

/**
 * The news channel that is shown, for the statistics.
 */
public class NewsStatusUtil {
    public static String statisticTitle = "";
    public static String statisticType = "";
    public static int statisticPosition;

    public static String getStatisticTitle() {
        return statisticTitle;
    }

    public static String getStatisticType() {
        return statisticType;
    }

    public static void setStatisticTitle(String title) {
        statisticTitle = title;
    }

    public static void setStatisticPosition(int position) {
        statisticPosition = position;
    }
}
