/*
 * Static name, type and index of the shown news tab, shared by every caller; name and type start
 * as empty strings and index at zero until set.
 */
package unnamed;

/**
 * The news tab that is shown, for the statistics.
 */
public class InfoTabStatistic {
    public static String tabName = "";
    public static String tabType = "";
    public static int tabIndex;

    public static String getTabName() {
        return tabName;
    }

    public static void setTabName(String name) {
        tabName = name;
    }

    public static String getTabType() {
        return tabType;
    }

    public static void setTabIndex(int index) {
        tabIndex = index;
    }
}
