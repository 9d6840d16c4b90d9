package unnamed;

/**
 * The festivals of a day by its Gregorian or its lunar date beyond CalendarUtils.getFestival's,
 * which the almanac card names after these; CalendarUtils' festival lists hold them all, so "".
 */
public class FestivalUtils {

    public static String getSolarFestival(int year, int month, int day) {
        return "";
    }

    public static String getLunarFestival(int lunarYear, int lunarMonth, int lunarDay) {
        return "";
    }
}
