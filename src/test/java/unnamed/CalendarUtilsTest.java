/*
 * Pins CalendarUtils' lunar conversion, 干支 pillars, solar terms, festivals and almanac day rules
 * to known dates, each parsed from unpadded text through CalendarUtils.parseDate. The solarToLunar
 * arrays read year, month, day and a leap flag that is 1 for a leap month and 0 otherwise.
 * lunarToSolar takes the same four values, with the flag as a boolean, and returns a solar year,
 * month and day.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class CalendarUtilsTest {

    private static Date day(String text) {
        return CalendarUtils.parseDate(text);
    }

    @Test
    public void springFestival2024IsTheFirstDayOfTheFirstMonth() {
        Date date = day("2024-2-10");
        assertEquals("正月初一", CalendarUtils.getLunarDateText(date));
        assertEquals("甲辰", CalendarUtils.getGanzhiYear(date));
        assertEquals("丙寅", CalendarUtils.getGanzhiMonth(date));
        assertEquals("甲辰", CalendarUtils.getGanzhiDay(date));
        assertEquals("春节", CalendarUtils.getFestival(date));
        // the eve is the last day of the twelfth month, whatever its length
        assertEquals("除夕", CalendarUtils.getFestival(day("2024-2-9")));
        assertEquals("癸卯", CalendarUtils.getGanzhiYear(day("2024-2-9")));
    }

    @Test
    public void year2023HasALeapSecondMonthWithoutFestivals() {
        assertArrayEquals(new int[]{2023, 2, 1, 1}, CalendarUtils.solarToLunar(2023, 3, 22));
        assertEquals("闰二月初一", CalendarUtils.getLunarDateText(day("2023-3-22")));
        assertArrayEquals(new int[]{2023, 3, 1, 0}, CalendarUtils.solarToLunar(2023, 4, 20));
        // The leap flag picks between two months with the same number: leap 2/1 of 2023 is March
        // 22, and the ordinary 2/1 falls a month earlier on February 20.
        assertArrayEquals(new int[]{2023, 3, 22}, CalendarUtils.lunarToSolar(2023, 2, 1, true));
        assertArrayEquals(new int[]{2023, 2, 20}, CalendarUtils.lunarToSolar(2023, 2, 1, false));
        assertArrayEquals(new int[]{2024, 2, 10}, CalendarUtils.lunarToSolar(2024, 1, 1, false));
        // 2023-03-23 is leap 2/2, not 龙抬头
        assertEquals("", CalendarUtils.getFestival(day("2023-3-23")));
        // 龙抬头 goes with the ordinary second month, so 2023-02-21, its second day, has it while the
        // leap month's second day does not.
        assertEquals("龙抬头", CalendarUtils.getFestival(day("2023-2-21")));
        // When two festivals share a day, getFestival joins them with a space; here the lunar 中秋节
        // comes before the solar 国庆节.
        assertEquals("中秋节 国庆节", CalendarUtils.getFestival(day("2020-10-1")));
    }

    @Test
    public void solarTermsChangeTheMonthPillarAndTheJianChu() {
        assertEquals("立春", CalendarUtils.getJieQi(day("2024-2-4")));
        // getJieQi names a term only on its own day, so the day after 立春 gives an empty string.
        assertEquals("", CalendarUtils.getJieQi(day("2024-2-5")));
        // 惊蛰 2014 came at 00:02 on March 6th (UTC+8)
        assertEquals("", CalendarUtils.getJieQi(day("2014-3-5")));
        assertEquals("惊蛰", CalendarUtils.getTermName(2014, 3, 6));
        assertEquals("冬至", CalendarUtils.getTermName(2023, 12, 22));
        // The month pillar changes at the 节 itself rather than at a lunar month boundary: 丙寅 on
        // March 5, then 丁卯 from March 6.
        assertEquals("丙寅", CalendarUtils.getGanzhiMonth(day("2014-3-5")));
        assertEquals("丁卯", CalendarUtils.getGanzhiMonth(day("2014-3-6")));
        // on a 节 day the month branch moves on with the day branch, so the 值 repeats
        assertEquals("成日", CalendarUtils.getJianChu(day("2024-2-3")));
        assertEquals("成日", CalendarUtils.getJianChu(day("2024-2-4")));
    }

    @Test
    public void almanacDayRules() {
        Date date = day("1949-10-1");
        // 1949-10-01 is a 甲子 day, so the 纳音, 冲煞 and 彭祖 rules below all work from 甲 and 子; a 子 day
        // clashes with 午, hence 冲马(戊午).
        assertEquals("甲子", CalendarUtils.getGanzhiDay(date));
        assertEquals("海中金", CalendarUtils.getWuXing(date));
        assertEquals("冲马(戊午)煞南", CalendarUtils.getChongSha(date));
        assertEquals("甲不开仓财物耗散 子不问卜自惹祸殃", CalendarUtils.getPengZuBaiJi(date));
        Date spring = day("2024-2-10");
        assertEquals("尾火虎", CalendarUtils.getXingXiu(day("2024-2-13")));
        assertEquals("满日", CalendarUtils.getJianChu(spring));
        assertEquals("金匮(黄道)", CalendarUtils.getZhiShen(spring));
        // On a 甲 day the twelve two-hour periods run from 甲子 through 乙亥, starting at the 子 hour.
        assertEquals(Arrays.asList("甲子", "乙丑", "丙寅", "丁卯", "戊辰", "己巳", "庚午", "辛未", "壬申", "癸酉", "甲戌", "乙亥"),
                CalendarUtils.getHourGanzhiNames(spring));
        // getHourGanzhiList gives 吉 or 凶 for the same twelve periods, in the same order as the
        // names above.
        assertEquals(Arrays.asList("凶", "凶", "吉", "凶", "吉", "吉", "凶", "凶", "吉", "吉", "凶", "吉"),
                CalendarUtils.getHourGanzhiList(spring));
    }
}
