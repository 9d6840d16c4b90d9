package unnamed;

/**
 * The twelve signs as the calendar's fortune screens pick them: name, key of the calendar API and
 * date range ("M/d-M/d", the boundaries of Constellation's date rule).
 */
public enum Constellation2 {
    ARIES("白羊", "baiyang", "3/21-4/19"),
    TAURUS("金牛", "jinniu", "4/20-5/20"),
    GEMINI("双子", "shuangzi", "5/21-6/21"),
    CANCER("巨蟹", "juxie", "6/22-7/22"),
    LEO("狮子", "shizi", "7/23-8/22"),
    VIRGO("处女", "chunv", "8/23-9/22"),
    LIBRA("天秤", "tiancheng", "9/23-10/23"),
    SCORPIO("天蝎", "tianxie", "10/24-11/22"),
    SAGITTARIUS("射手", "sheshou", "11/23-12/21"),
    CAPRICORN("摩羯", "mojie", "12/22-1/19"),
    AQUARIUS("水瓶", "shuiping", "1/20-2/18"),
    PISCES("双鱼", "shuangyu", "2/19-3/20");

    private final String name;
    private final String signKey;
    private final String dateRange;

    Constellation2(String name, String signKey, String dateRange) {
        this.name = name;
        this.signKey = signKey;
        this.dateRange = dateRange;
    }

    public String getName() {
        return name;
    }

    public String getSignKey() {
        return signKey;
    }

    /** The same as getSignKey, under the name the weather home's calendar page calls. */
    public String getKey() {
        return signKey;
    }

    public String getDateRange() {
        return dateRange;
    }
}
