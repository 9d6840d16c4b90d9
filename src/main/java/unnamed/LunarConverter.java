package unnamed;

import com.necer.entity.Lunar;

/**
 * Turns a Gregorian day into its lunar date (CalendarUtils' tables, 1900-01-31 to lunar 2100).
 */
public class LunarConverter {

    public static Lunar solarToLunar(int year, int month, int day) {
        int[] l = CalendarUtils.solarToLunar(year, month, day);
        Lunar lunar = new Lunar();
        lunar.lunarYear = l[0];
        lunar.lunarMonth = l[1];
        lunar.lunarDay = l[2];
        lunar.isLeap = l[3] == 1;
        return lunar;
    }
}
