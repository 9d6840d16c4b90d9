/*
 * Maps a calendar month and day, or a Joda LocalDate, to one position in three parallel
 * twelve-element arrays of keys, Chinese names and drawable ids. It also maps a stored key back to
 * its name or image. Index 0 is the entry that starts at the January boundary, so month m gives
 * index m-1 from its boundary day on and the preceding index before it. getFortuneLevel is a
 * separate lookup from a numeric level to a label.
 */
package unnamed;

import com.pelvivel.jk.weabxzl.R;

import org.joda.time.LocalDate;

/**
 * 星座信息
 */
public class Constellation {

    /**
     * ZODIAC_KEYS, ZODIAC_NAMES and ZODIAC_IMAGES are matched by position, so reordering or
     * resizing one of them without the others breaks every lookup.
     */
    public static final String[] ZODIAC_KEYS = {
            "shuiping",
            "shuangyu",
            "baiyang",
            "jinniu",
            "shuangzi",
            "juxie",
            "shizi",
            "chunv",
            "tiancheng",
            "tianxie",
            "sheshou",
            "mojie"
    };

    /**
     * Entry m-1 is the first day of month m that belongs to index m-1.
     */
    public static final int[] ZODIAC_BOUNDARY_DAYS = {
            20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22
    };

    public static final String[] ZODIAC_NAMES = {
            "水瓶",
            "双鱼",
            "白羊",
            "金牛",
            "双子",
            "巨蟹",
            "狮子",
            "处女",
            "天秤",
            "天蝎",
            "射手",
            "摩羯"
    };

    public static final int[] ZODIAC_IMAGES = {
            R.drawable.jrl_lucky_xz_img_sp,
            R.drawable.jrl_lucky_xz_img_sy,
            R.drawable.jrl_lucky_xz_img_my,
            R.drawable.jrl_lucky_xz_img_jn,
            R.drawable.jrl_lucky_xz_img_shuangzi,
            R.drawable.jrl_lucky_xz_img_jx,
            R.drawable.jrl_lucky_xz_img_sz,
            R.drawable.jrl_lucky_xz_img_cn,
            R.drawable.jrl_lucky_xz_img_tp,
            R.drawable.jrl_lucky_xz_img_tx,
            R.drawable.jrl_lucky_xz_img_ss,
            R.drawable.jrl_lucky_xz_img_mj
    };
    /**
     * Linear search; a null or unmatched key never equals an element, so the method returns the
     * default at index 2.
     */
    public static String getNameByKey(String zodiacKey) {
        String name = "白羊"; // default when the key is not found
        for (int i = 0; i < ZODIAC_KEYS.length; i++) {
            if (ZODIAC_KEYS[i].equals(zodiacKey)) {
                name = ZODIAC_NAMES[i];
                break;
            }
        }
        return name;
    }

    public static int getImageResId(int month, int day) {
        // Worked example: month 3, day 10 gives 10 < 21, so index (3+10)%12 = 1, 双鱼, and day 25
        // gives index 2. Month 1, day 5 wraps to (1+10)%12 = 11. A month outside 1-12 throws
        // ArrayIndexOutOfBoundsException, and the day is not checked. getNameByMonthDay and
        // getKeyByMonthDay repeat this expression, so all three must stay in step.
        return ZODIAC_IMAGES[day < ZODIAC_BOUNDARY_DAYS[month -1] ? (month + 10) % 12 : (month - 1)];
    }

    public static int getImageResIdByDate(LocalDate date) {
        int month = date.getMonthOfYear();
        int day = date.getDayOfMonth();
        return getImageResId(month, day);
    }

    public static int getImageResIdByKey(String zodiacKey) {
        // The default is the image at index 2, which matches the 白羊 default of getNameByKey.
        int imageRes = R.drawable.jrl_lucky_xz_img_my;
        for (int i = 0; i < ZODIAC_KEYS.length; i++) {
            if (ZODIAC_KEYS[i].equals(zodiacKey)) {
                imageRes = ZODIAC_IMAGES[i];
                break;
            }
        }

        return imageRes;
    }

    public static String getNameByMonthDay(int month, int day) {
        return ZODIAC_NAMES[day < ZODIAC_BOUNDARY_DAYS[month -1] ? (month + 10) % 12 : (month - 1)];
    }

    public static String getNameByDate(LocalDate dateTime) {
        return getNameByMonthDay(dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
    }

    public static String getKeyByMonthDay(int month, int day) {
        CalendarLogger.info("month-->"+month+", "+"day-->"+day);
        return ZODIAC_KEYS[day < ZODIAC_BOUNDARY_DAYS[month -1] ? (month + 10) % 12 : (month - 1)];
    }

    public static String getKeyByDate(LocalDate dateTime) {
        return getKeyByMonthDay(dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
    }

    public static String getFortuneLevel(int level) {
        // Levels 1 to 5 map to labels, and any other value, including 0 or a negative, returns 无.
        String fortuneLevel="无";
        switch (level) {
            case 1:
                fortuneLevel = "凶";
                break;
            case 2:
                fortuneLevel = "平";
                break;
            case 3:
                fortuneLevel = "小吉";
                break;
            case 4:
                fortuneLevel = "吉";
                break;
            case 5:
                fortuneLevel = "大吉";
                break;
        }
        return fortuneLevel;
    }
}
