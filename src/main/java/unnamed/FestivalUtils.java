package unnamed;

/**
 * The festivals of a day by its Gregorian or its lunar date (CalendarUtils' festival lists); ""
 * for none.
 */
public class FestivalUtils {

    public static String getSolarFestival(int year, int month, int day) {
        return CalendarUtils.getSolarFestival(month, day);
    }

    public static String getLunarFestival(int lunarYear, int lunarMonth, int lunarDay) {
        return CalendarUtils.getLunarFestival(lunarYear, lunarMonth, lunarDay);
    }
}
