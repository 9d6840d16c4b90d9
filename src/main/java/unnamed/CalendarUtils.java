package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date rules of the calendar screens: the lunar date (from the standard month table of the lunar
 * years 1900 to 2100), the 24 solar terms (from the sun's apparent longitude), the ganzhi of year,
 * month, day and hour, the festivals, and the almanac's day rules (jianchu, the 28 mansions, Peng
 * Zu's taboos, nayin, clash and sha, the day god and the hours' luck). Days are read in the
 * default time zone; solar terms fall on China's civil day (UTC+8).
 */
public class CalendarUtils {

    /**
     * One entry a lunar year from 1900: bits 0-3 the leap month (0 none), bits 4-15 month 12 down
     * to month 1 (set: 30 days, else 29), bit 16 a 30-day leap month.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06aa0, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520};
    /** Lunar 1900-01-01 fell on 1900-01-31. */
    private static final long LUNAR_BASE_EPOCH_DAY = epochDay(1900, 1, 31);

    public static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    public static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] NUMBERS = {"〇", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    /** The 24 solar terms from 小寒 (sun at 285°), two a Gregorian month. */
    public static final String[] TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨",
            "立夏", "小满", "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降",
            "立冬", "小雪", "大雪", "冬至"};
    private static final String[] JIAN_CHU = {"建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭"};
    /** The twelve day gods from 青龙; the six marked true are 黄道 (lucky). */
    private static final String[] ZHI_SHEN = {"青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武", "司命", "勾陈"};
    private static final boolean[] HUANG_DAO = {true, true, false, false, true, true, false, true, false, false, true, false};
    /** The 28 mansions, in their daily order from 角木蛟. */
    private static final String[] XIU = {"角木蛟", "亢金龙", "氐土貉", "房日兔", "心月狐", "尾火虎", "箕水豹",
            "斗木獬", "牛金牛", "女土蝠", "虚日鼠", "危月燕", "室火猪", "壁水貐",
            "奎木狼", "娄金狗", "胃土雉", "昴日鸡", "毕月乌", "觜火猴", "参水猿",
            "井木犴", "鬼金羊", "柳土獐", "星日马", "张月鹿", "翼火蛇", "轸水蚓"};
    /** 1900-01-01 (epoch day -25567) is 心月狐, index 4. */
    private static final int XIU_OFFSET = 4;
    private static final String[] PENG_ZU_GAN = {"甲不开仓财物耗散", "乙不栽植千株不长", "丙不修灶必见灾殃",
            "丁不剃头头必生疮", "戊不受田田主不祥", "己不破券二比并亡", "庚不经络织机虚张", "辛不合酱主人不尝",
            "壬不汲水更难提防", "癸不词讼理弱敌强"};
    private static final String[] PENG_ZU_ZHI = {"子不问卜自惹祸殃", "丑不冠带主不还乡", "寅不祭祀神鬼不尝",
            "卯不穿井水泉不香", "辰不哭泣必主重丧", "巳不远行财物伏藏", "午不苫盖屋主更张", "未不服药毒气入肠",
            "申不安床鬼祟入房", "酉不会客醉坐颠狂", "戌不吃犬作怪上床", "亥不嫁娶不利新郎"};
    /** The nayin element of each pair of the sixty-day cycle. */
    private static final String[] NA_YIN = {"海中金", "炉中火", "大林木", "路旁土", "剑锋金", "山头火", "涧下水",
            "城头土", "白蜡金", "杨柳木", "泉中水", "屋上土", "霹雳火", "松柏木", "长流水", "沙中金", "山下火",
            "平地木", "壁上土", "金箔金", "覆灯火", "天河水", "大驿土", "钗钏金", "桑柘木", "大溪水", "沙中土",
            "天上火", "石榴木", "大海水"};
    /** Sha direction by the day branch: 申子辰 south, 亥卯未 west, 寅午戌 north, 巳酉丑 east. */
    private static final String[] SHA = {"南", "东", "北", "西", "南", "东", "北", "西", "南", "东", "北", "西"};

    // ---------------------------------------------------------------- plain dates

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static int getYear(Date date) {
        return toCalendar(date).get(Calendar.YEAR);
    }

    /** Days since 1970-01-01 of a Gregorian date (month 1 to 12). */
    public static long epochDay(int year, int month, int day) {
        long y = month <= 2 ? year - 1 : year;
        long era = Math.floorDiv(y, 400);
        long yoe = y - era * 400;
        long doy = (153L * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe - 719468;
    }

    private static long epochDay(Date date) {
        Calendar c = toCalendar(date);
        return epochDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public static boolean isSameDay(Date a, Date b) {
        return a != null && b != null && epochDay(a) == epochDay(b);
    }

    /** Parses "yyyy-M-d"; null when the text is no date. */
    public static Date parseDate(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static String getTitleDate(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    }

    /** "2024年2月10日 星期六". */
    public static String getSolarDateText(Date date) {
        Calendar c = toCalendar(date);
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH)
                + "日 星期" + WEEKS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** ISO week of the year (weeks start on Monday, week 1 holds the first Thursday). */
    public static int getWeekOfYear(Date date) {
        Calendar c = toCalendar(date);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setMinimalDaysInFirstWeek(4);
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    /** Key of the fixed-date festivals: "MMdd". */
    public static String formatMonthDay(Date date) {
        return new SimpleDateFormat("MMdd", Locale.CHINA).format(date);
    }

    /** Month part of the weekday festivals' key: "MM". */
    public static String formatMonth(Date date) {
        return new SimpleDateFormat("MM", Locale.CHINA).format(date);
    }

    /** Which time this weekday comes in its month: 1 for the first seven days, and so on. */
    public static int getWeekOfMonth(Date date) {
        return (toCalendar(date).get(Calendar.DAY_OF_MONTH) - 1) / 7 + 1;
    }

    /** Week part of the weekday festivals' key: the week's number. */
    public static String formatWeekOfMonth(Date date, int weekOfMonth) {
        return String.valueOf(weekOfMonth);
    }

    /** 0 for Sunday to 6 for Saturday. */
    public static int getDayOfWeek(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_WEEK) - 1;
    }

    // ---------------------------------------------------------------- lunar date

    private static int leapMonth(int lunarYear) {
        return LUNAR_INFO[lunarYear - 1900] & 0xf;
    }

    private static int leapDays(int lunarYear) {
        if (leapMonth(lunarYear) == 0) return 0;
        return (LUNAR_INFO[lunarYear - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int lunarYear, int month) {
        return (LUNAR_INFO[lunarYear - 1900] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    private static int yearDays(int lunarYear) {
        int sum = 348;
        for (int bit = 0x8000; bit > 0x8; bit >>= 1) {
            if ((LUNAR_INFO[lunarYear - 1900] & bit) != 0) sum++;
        }
        return sum + leapDays(lunarYear);
    }

    /**
     * The lunar date of a Gregorian day as {year, month, day, leap (1 or 0)}; valid from
     * 1900-01-31 to the end of lunar 2100.
     */
    public static int[] solarToLunar(int year, int month, int day) {
        long offset = epochDay(year, month, day) - LUNAR_BASE_EPOCH_DAY;
        if (offset < 0) {
            throw new IllegalArgumentException("before 1900-01-31");
        }
        int lunarYear = 1900;
        while (lunarYear < 2100 && offset >= yearDays(lunarYear)) {
            offset -= yearDays(lunarYear);
            lunarYear++;
        }
        int leap = leapMonth(lunarYear);
        int lunarMonth = 1;
        boolean isLeap = false;
        while (true) {
            int days = isLeap ? leapDays(lunarYear) : monthDays(lunarYear, lunarMonth);
            if (offset < days) break;
            offset -= days;
            if (!isLeap && lunarMonth == leap) {
                isLeap = true;
            } else {
                isLeap = false;
                lunarMonth++;
            }
        }
        return new int[]{lunarYear, lunarMonth, (int) offset + 1, isLeap ? 1 : 0};
    }

    /** The leap month of a lunar year, 0 for none. */
    public static int getLeapMonth(int lunarYear) {
        return leapMonth(lunarYear);
    }

    /** The Gregorian date {year, month, day} of a lunar date; its leap month when leap is true. */
    public static int[] lunarToSolar(int lunarYear, int month, int day, boolean leap) {
        long offset = 0;
        for (int y = 1900; y < lunarYear; y++) {
            offset += yearDays(y);
        }
        int leapMonth = leapMonth(lunarYear);
        for (int m = 1; m < month; m++) {
            offset += monthDays(lunarYear, m) + (m == leapMonth ? leapDays(lunarYear) : 0);
        }
        if (leap && month == leapMonth) {
            offset += monthDays(lunarYear, month);
        }
        long z = LUNAR_BASE_EPOCH_DAY + offset + day - 1 + 719468;
        long era = Math.floorDiv(z, 146097);
        long doe = z - era * 146097;
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        long mp = (5 * doy + 2) / 153;
        int d = (int) (doy - (153 * mp + 2) / 5 + 1);
        int m = (int) (mp < 10 ? mp + 3 : mp - 9);
        return new int[]{(int) (yoe + era * 400 + (m <= 2 ? 1 : 0)), m, d};
    }

    private static int[] lunar(Date date) {
        Calendar c = toCalendar(date);
        return solarToLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    public static int getLunarYear(Date date) {
        return lunar(date)[0];
    }

    public static int getLunarMonth(Date date) {
        return lunar(date)[1];
    }

    public static int getLunarDay(Date date) {
        return lunar(date)[2];
    }

    public static boolean isLeapMonth(Date date) {
        return lunar(date)[3] == 1;
    }

    /** Days of a lunar month; the leap month when leap is true. */
    public static int getLunarMonthDays(int lunarYear, int month, boolean leap) {
        return leap ? leapDays(lunarYear) : monthDays(lunarYear, month);
    }

    public static String getLunarMonthName(int month, boolean leap) {
        return (leap ? "闰" : "") + LUNAR_MONTHS[month - 1] + "月";
    }

    public static String getLunarDayName(int day) {
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return DAY_TENS[day / 10] + NUMBERS[day % 10];
    }

    /** "正月初一", "闰二月十五". */
    public static String getLunarDateText(Date date) {
        int[] l = lunar(date);
        return getLunarMonthName(l[1], l[3] == 1) + getLunarDayName(l[2]);
    }

    /** The almanac's headline: "农历正月初一". */
    public static String getLunarDate(Date date) {
        return "农历" + getLunarDateText(date);
    }

    /** The day's lunar label: the day, or the month on day 1 (a month grid shows the solar term instead). */
    public static String getDayLabel(Date date) {
        int[] l = lunar(date);
        return l[2] == 1 ? getLunarMonthName(l[1], l[3] == 1) : getLunarDayName(l[2]);
    }

    // ---------------------------------------------------------------- solar terms

    /** Julian day (UT) at 0h of a Gregorian date. */
    private static double julianDay(int year, int month, int day) {
        return epochDay(year, month, day) + 2440587.5;
    }

    /** Earth's heliocentric longitude series L0 to L5 of VSOP87, truncated: {A, B, C} terms A cos(B + C tau). */
    private static final double[][][] EARTH_L = {
            {{175347046, 0, 0}, {3341656, 4.6692568, 6283.0758500}, {34894, 4.62610, 12566.15170},
                    {3497, 2.7441, 5753.3849}, {3418, 2.8289, 3.5231}, {3136, 3.6277, 77713.7715},
                    {2676, 4.4181, 7860.4194}, {2343, 6.1352, 3930.2097}, {1324, 0.7425, 11506.7698},
                    {1273, 2.0371, 529.6910}, {1199, 1.1096, 1577.3435}, {990, 5.233, 5884.927},
                    {902, 2.045, 26.298}, {857, 3.508, 398.149}, {780, 1.179, 5223.694},
                    {753, 2.533, 5507.553}, {505, 4.583, 18849.228}, {492, 4.205, 775.523},
                    {357, 2.920, 0.067}, {317, 5.849, 11790.629}, {284, 1.899, 796.298},
                    {271, 0.315, 10977.079}, {243, 0.345, 5486.778}, {206, 4.806, 2544.314},
                    {205, 1.869, 5573.143}, {202, 2.458, 6069.777}, {156, 0.833, 213.299},
                    {132, 3.411, 2942.463}, {126, 1.083, 20.775}, {115, 0.645, 0.980},
                    {103, 0.636, 4694.003}, {102, 0.976, 15720.839}, {102, 4.267, 7.114},
                    {99, 6.21, 2146.17}, {98, 0.68, 155.42}, {86, 5.98, 161000.69},
                    {85, 1.30, 6275.96}, {85, 3.67, 71430.70}, {80, 1.81, 17260.15},
                    {79, 3.04, 12036.46}, {75, 1.76, 5088.63}, {74, 3.50, 3154.69},
                    {74, 4.68, 801.82}, {70, 0.83, 9437.76}, {62, 3.98, 8827.39},
                    {61, 1.82, 7084.90}, {57, 2.78, 6286.60}, {56, 4.39, 14143.50},
                    {56, 3.47, 6279.55}, {52, 0.19, 12139.55}, {52, 1.33, 1748.02},
                    {51, 0.28, 5856.48}, {49, 0.49, 1194.45}, {41, 5.37, 8429.24},
                    {41, 2.40, 19651.05}, {39, 6.17, 10447.39}, {37, 6.04, 10213.29},
                    {37, 2.57, 1059.38}, {36, 1.71, 2352.87}, {36, 1.78, 6812.77},
                    {33, 0.59, 17789.85}, {30, 0.44, 83996.85}, {30, 2.74, 1349.87},
                    {25, 3.16, 4690.48}},
            {{628331966747.0, 0, 0}, {206059, 2.678235, 6283.075850}, {4303, 2.6351, 12566.1517},
                    {425, 1.590, 3.523}, {119, 5.796, 26.298}, {109, 2.966, 1577.344},
                    {93, 2.59, 18849.23}, {72, 1.14, 529.69}, {68, 1.87, 398.15},
                    {67, 4.41, 5507.55}, {59, 2.89, 5223.69}, {56, 2.17, 155.42},
                    {45, 0.40, 796.30}, {36, 0.47, 775.52}, {29, 2.65, 7.11},
                    {21, 5.34, 0.98}, {19, 1.85, 5486.78}, {19, 4.97, 213.30},
                    {17, 2.99, 6275.96}, {16, 0.03, 2544.31}, {16, 1.43, 2146.17},
                    {15, 1.21, 10977.08}, {12, 2.83, 1748.02}, {12, 3.26, 5088.63},
                    {12, 5.27, 1194.45}, {12, 2.08, 4694.00}, {11, 0.77, 553.57},
                    {10, 1.30, 6286.60}, {10, 4.24, 1349.87}, {9, 2.70, 242.73},
                    {9, 5.64, 951.72}, {8, 5.30, 2352.87}, {6, 2.65, 9437.76}, {6, 4.67, 4690.48}},
            {{52919, 0, 0}, {8720, 1.0721, 6283.0758}, {309, 0.867, 12566.152}, {27, 0.05, 3.52},
                    {16, 5.19, 26.30}, {16, 3.68, 155.42}, {10, 0.76, 18849.23}, {9, 2.06, 77713.77},
                    {7, 0.83, 775.52}, {5, 4.66, 1577.34}, {4, 1.03, 7.11}, {4, 3.44, 5573.14},
                    {3, 5.14, 796.30}, {3, 6.05, 5507.55}, {3, 1.19, 242.73}, {3, 6.12, 529.69},
                    {3, 0.31, 398.15}, {3, 2.28, 553.57}, {2, 4.38, 5223.69}, {2, 3.75, 0.98}},
            {{289, 5.844, 6283.076}, {35, 0, 0}, {17, 5.49, 12566.15}, {3, 5.20, 155.42},
                    {1, 4.72, 3.52}, {1, 5.30, 18849.23}, {1, 5.97, 242.73}},
            {{114, 3.142, 0}, {8, 4.13, 6283.08}, {1, 3.84, 12566.15}},
            {{1, 3.14, 0}}};

    /** The sun's apparent geocentric longitude in degrees at a Julian ephemeris day. */
    private static double sunLongitude(double jde) {
        double tau = (jde - 2451545.0) / 365250.0;
        double l = 0;
        double power = 1;
        for (double[][] series : EARTH_L) {
            double sum = 0;
            for (double[] term : series) {
                sum += term[0] * Math.cos(term[1] + term[2] * tau);
            }
            l += sum * power;
            power *= tau;
        }
        double t = tau * 10;
        double omega = Math.toRadians(125.04452 - 1934.136261 * t);
        double sunMean = Math.toRadians(2 * (280.4665 + 36000.7698 * t));
        double moonMean = Math.toRadians(2 * (218.3165 + 481267.8813 * t));
        // nutation in longitude, the FK5 correction and the aberration, in arc seconds
        double seconds = -17.20 * Math.sin(omega) - 1.32 * Math.sin(sunMean) - 0.23 * Math.sin(moonMean)
                + 0.21 * Math.sin(2 * omega) - 0.09033 - 20.4898;
        double lambda = Math.toDegrees(l / 1e8) + 180 + seconds / 3600;
        lambda %= 360;
        return lambda < 0 ? lambda + 360 : lambda;
    }

    /** Seconds that terrestrial time runs ahead of UT, by the usual polynomial fits. */
    private static double deltaT(double year) {
        double u;
        if (year < 1920) {
            u = year - 1900;
            return -2.79 + 1.494119 * u - 0.0598939 * u * u + 0.0061966 * u * u * u - 0.000197 * u * u * u * u;
        }
        if (year < 1941) {
            u = year - 1920;
            return 21.20 + 0.84493 * u - 0.076100 * u * u + 0.0020936 * u * u * u;
        }
        if (year < 1961) {
            u = year - 1950;
            return 29.07 + 0.407 * u - u * u / 233 + u * u * u / 2547;
        }
        if (year < 1986) {
            u = year - 1975;
            return 45.45 + 1.067 * u - u * u / 260 - u * u * u / 718;
        }
        if (year < 2005) {
            u = year - 2000;
            return 63.86 + 0.3345 * u - 0.060374 * u * u + 0.0017275 * u * u * u + 0.000651814 * u * u * u * u;
        }
        if (year < 2050) {
            u = year - 2000;
            return 62.92 + 0.32217 * u + 0.005589 * u * u;
        }
        u = (year - 1820) / 100;
        return -20 + 32 * u * u - 0.5628 * (2150 - year);
    }

    /**
     * The China civil day (days since 1970-01-01, UTC+8) of a solar term, index 0 (小寒) to 23
     * (冬至) of the given Gregorian year.
     */
    public static long getTermEpochDay(int year, int index) {
        double target = (285 + 15 * index) % 360;
        // The term lies near the 6th or the 21st of its month; refine from there.
        double jde = julianDay(year, index / 2 + 1, index % 2 == 0 ? 6 : 21);
        for (int i = 0; i < 50; i++) {
            double diff = target - sunLongitude(jde);
            diff -= 360 * Math.floor(diff / 360 + 0.5);
            jde += diff * 365.2422 / 360;
            if (Math.abs(diff) < 1e-7) break;
        }
        double jdUt = jde - deltaT(year + index / 24.0) / 86400.0;
        return (long) Math.floor(jdUt + 8 / 24.0 - 2440587.5);
    }

    /** The day of the month (1-31) of a solar term. */
    public static int getTermDay(int year, int index) {
        long first = epochDay(year, index / 2 + 1, 1);
        return (int) (getTermEpochDay(year, index) - first) + 1;
    }

    /** The solar term on this Gregorian day (month 1 to 12), or null. */
    public static String getTermName(int year, int month, int day) {
        for (int index = (month - 1) * 2; index < month * 2; index++) {
            if (getTermDay(year, index) == day) {
                return TERMS[index];
            }
        }
        return null;
    }

    /** The solar term on this day, or "". */
    public static String getJieQi(Date date) {
        Calendar c = toCalendar(date);
        String term = getTermName(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        return term == null ? "" : term;
    }

    public static String getSolarTermName(Date date) {
        return getJieQi(date);
    }

    // ---------------------------------------------------------------- ganzhi

    public static String ganzhi(int index) {
        int i = ((index % 60) + 60) % 60;
        return GAN[i % 10] + ZHI[i % 12];
    }

    /** Index 0 (甲子) to 59 of the day in the sixty-day cycle. */
    public static int getDayCycle(Date date) {
        // 1900-01-01 (epoch day -25567) was a 甲戌 day, index 10.
        return (int) Math.floorMod(epochDay(date) + 25567 + 10, 60);
    }

    /** Index of the month in the sixty cycle; months change at the odd solar terms (节). */
    private static int getMonthCycle(Date date) {
        Calendar c = toCalendar(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int index = (year - 1900) * 12 + month + 11;
        if (c.get(Calendar.DAY_OF_MONTH) >= getTermDay(year, (month - 1) * 2)) {
            index++;
        }
        return Math.floorMod(index, 60);
    }

    /** Ganzhi of the lunar year (it turns at the lunar new year). */
    public static String getGanzhiYear(Date date) {
        return ganzhi(getLunarYear(date) - 1864);
    }

    public static String getGanzhiMonth(Date date) {
        return ganzhi(getMonthCycle(date));
    }

    public static String getGanzhiDay(Date date) {
        return ganzhi(getDayCycle(date));
    }

    /** "甲辰年 丙寅月 甲辰日". */
    public static String getGanZhi(Date date) {
        return getGanzhiYear(date) + "年 " + getGanzhiMonth(date) + "月 " + getGanzhiDay(date) + "日";
    }

    /** The hour's branch index: 0 for 子 (23:00-00:59) to 11 for 亥. */
    public static int getHourIndex(Date date) {
        return (toCalendar(date).get(Calendar.HOUR_OF_DAY) + 1) / 2 % 12;
    }

    /** Ganzhi of the twelve hours of the day, from 子 (the 五鼠遁 rule). */
    public static List<String> getHourGanzhiNames(Date date) {
        int firstGan = getDayCycle(date) % 10 % 5 * 2;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            names.add(GAN[(firstGan + i) % 10] + ZHI[i]);
        }
        return names;
    }

    /** "吉" or "凶" for each of the twelve hours from 子: the hours of the 黄道 gods are lucky. */
    public static List<String> getHourGanzhiList(Date date) {
        int qingLong = qingLongStart(getDayCycle(date) % 12);
        List<String> luck = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            luck.add(HUANG_DAO[Math.floorMod(i - qingLong, 12)] ? "吉" : "凶");
        }
        return luck;
    }

    /** The branch where 青龙 starts for a ruling branch: 子午 申, 丑未 戌, 寅申 子, 卯酉 寅, 辰戌 辰, 巳亥 午. */
    private static int qingLongStart(int branch) {
        return (branch % 6 * 2 + 8) % 12;
    }

    // ---------------------------------------------------------------- almanac day rules

    /** 建除十二值: the day branch counted from the month branch. */
    public static int getJianChuIndex(Date date) {
        return Math.floorMod(getDayCycle(date) % 12 - getMonthCycle(date) % 12, 12);
    }

    public static String getJianChu(Date date) {
        return JIAN_CHU[getJianChuIndex(date)] + "日";
    }

    /** The day god of the twelve, counted from 青龙 whose day is set by the month branch. */
    public static String getZhiShen(Date date) {
        int index = Math.floorMod(getDayCycle(date) % 12 - qingLongStart(getMonthCycle(date) % 12), 12);
        return ZHI_SHEN[index] + (HUANG_DAO[index] ? "(黄道)" : "(黑道)");
    }

    public static boolean isHuangDaoDay(Date date) {
        return HUANG_DAO[Math.floorMod(getDayCycle(date) % 12 - qingLongStart(getMonthCycle(date) % 12), 12)];
    }

    public static String getXingXiu(Date date) {
        return XIU[(int) Math.floorMod(epochDay(date) + 25567 + XIU_OFFSET, 28)];
    }

    public static String getPengZuBaiJi(Date date) {
        int cycle = getDayCycle(date);
        return PENG_ZU_GAN[cycle % 10] + " " + PENG_ZU_ZHI[cycle % 12];
    }

    /** The day's nayin element: "海中金". */
    public static String getWuXing(Date date) {
        return NA_YIN[getDayCycle(date) / 2];
    }

    /** "冲马(庚午)煞南". */
    public static String getChongSha(Date date) {
        int cycle = getDayCycle(date);
        int branch = (cycle % 12 + 6) % 12;
        return "冲" + ANIMALS[branch] + "(" + GAN[(cycle % 10 + 4) % 10] + ZHI[branch] + ")煞" + SHA[cycle % 12];
    }

    /** Key of the almanac rows: month branch and day ganzhi, "寅甲子". */
    public static String getIndexKey(Date date) {
        return ZHI[getMonthCycle(date) % 12] + getGanzhiDay(date);
    }

    // ---------------------------------------------------------------- festivals

    /** The traditional festival of a lunar day, or "". */
    public static String getLunarFestival(int lunarYear, int lunarMonth, int lunarDay) {
        if (lunarMonth == 12 && lunarDay == monthDays(lunarYear, 12)) return "除夕";
        switch (lunarMonth * 100 + lunarDay) {
            case 101: return "春节";
            case 115: return "元宵节";
            case 202: return "龙抬头";
            case 505: return "端午节";
            case 707: return "七夕节";
            case 715: return "中元节";
            case 815: return "中秋节";
            case 909: return "重阳节";
            case 1208: return "腊八节";
            case 1223: return "北方小年";
            default: return "";
        }
    }

    /** The public solar festival of a Gregorian day, or "". */
    public static String getSolarFestival(int month, int day) {
        switch (month * 100 + day) {
            case 101: return "元旦";
            case 214: return "情人节";
            case 308: return "妇女节";
            case 312: return "植树节";
            case 401: return "愚人节";
            case 501: return "劳动节";
            case 504: return "青年节";
            case 601: return "儿童节";
            case 701: return "建党节";
            case 801: return "建军节";
            case 910: return "教师节";
            case 1001: return "国庆节";
            case 1224: return "平安夜";
            case 1225: return "圣诞节";
            default: return "";
        }
    }

    /** The day's festivals, lunar first (a leap month has none), then solar; "" for none. */
    public static String getFestival(Date date) {
        int[] l = lunar(date);
        Calendar c = toCalendar(date);
        String lunarFestival = l[3] == 1 ? "" : getLunarFestival(l[0], l[1], l[2]);
        String solar = getSolarFestival(c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        if (lunarFestival.isEmpty()) return solar;
        return solar.isEmpty() ? lunarFestival : lunarFestival + " " + solar;
    }
}
