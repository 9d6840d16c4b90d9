package unnamed;

import com.daldato.calendar.ui.huangli.db.entity.IndexTable;
import com.daldato.calendar.ui.huangli.db.entity.YJData;
import com.daldato.calendar.ui.huangli.db.entity.advices;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The almanac's tables. They are worked out from the day rules rather than read from a file: the
 * index row of a day is its 建除 value, each value has its traditional yi/ji row, and the gods of
 * the advices follow from the month branch and the day ganzhi.
 */
public class DatabaseManager {
    private static final DatabaseManager INSTANCE = new DatabaseManager();

    /** Yi and ji of the twelve 建除 values, from 建 to 闭. */
    private static final String[][] YI_JI = {
            {"出行 上任 会友 上书 见工", "动土 开仓 嫁娶 纳采"},
            {"除服 疗病 出行 拆卸 入宅", "求官 上任 开张 搬家 探病"},
            {"祈福 祭祀 结亲 开市 交易", "服药 求医 栽种 动土 迁移"},
            {"祭祀 修填 涂泥 余事勿取", "移徙 入宅 嫁娶 开市 安葬"},
            {"交易 立券 会友 签约 纳畜", "种植 置业 卖屋 搬家 出行"},
            {"造屋 装修 嫁娶 收购 立契", "开市 交易 搬家 远行"},
            {"破屋 拆卸 求医 治病", "嫁娶 签约 交易 入宅 出行"},
            {"祭祀 祈福 安床 拆卸 破土", "登山 乘船 出行 嫁娶 造葬 迁徙"},
            {"嫁娶 开市 修造 动土 安床 交易 求财 出行 立契", "诉讼"},
            {"祈福 求嗣 赴任 嫁娶 安床 修造 求学 开市 立契", "放债 破土 安葬"},
            {"祭祀 祈福 入学 上任 修造 动土 开市 安床 交易", "放债 诉讼 安葬"},
            {"祭祀 祈福 筑堤 埋池 填补 修屋", "开市 出行 求医 手术 嫁娶"}};
    private static final List<String> ZHI = Arrays.asList(CalendarUtils.ZHI);
    private static final List<String> GAN = Arrays.asList(CalendarUtils.GAN);
    /** 天德 of each month branch from 子: a stem or a branch the day must hold. */
    private static final String[] TIAN_DE = {"巳", "庚", "丁", "申", "壬", "辛", "亥", "甲", "癸", "寅", "丙", "乙"};
    /** 月德 of each month branch from 子: the day stem. */
    private static final String[] YUE_DE = {"壬", "庚", "丙", "甲", "壬", "庚", "丙", "甲", "壬", "庚", "丙", "甲"};
    /** 月煞 of each month branch from 子: the day branch. */
    private static final String[] YUE_SHA = {"未", "辰", "丑", "戌", "未", "辰", "丑", "戌", "未", "辰", "丑", "戌"};
    private static final String[] FETUS_GAN = {"占门", "碓磨", "厨灶", "仓库", "房床"};
    private static final String[] FETUS_ZHI = {"碓", "厕", "炉", "门", "栖", "床"};

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    /** The row of a key made by CalendarUtils.getIndexKey; null for another text. */
    public IndexTable queryIndexTable(String key) {
        if (key == null || key.length() != 3) return null;
        int month = ZHI.indexOf(key.substring(0, 1));
        int day = ZHI.indexOf(key.substring(2, 3));
        if (month < 0 || day < 0 || !GAN.contains(key.substring(1, 2))) return null;
        return new IndexTable(key, Math.floorMod(day - month, 12));
    }

    public YJData queryYjData(IndexTable indexTable) {
        String[] row = YI_JI[indexTable.getJianChu()];
        return new YJData(row[0], row[1]);
    }

    public YJData queryYjDataByDate(Date date) {
        String[] row = YI_JI[CalendarUtils.getJianChuIndex(date)];
        return new YJData(row[0], row[1]);
    }

    /**
     * The advices of a day ganzhi ("甲子") in an almanac month numbered 1 for the 卯 month through
     * 12 for the 寅 month; null for another ganzhi.
     */
    public advices queryAdvices(int month, String dayGanzhi) {
        if (dayGanzhi == null || dayGanzhi.length() != 2) return null;
        int gan = GAN.indexOf(dayGanzhi.substring(0, 1));
        int zhi = ZHI.indexOf(dayGanzhi.substring(1));
        if (gan < 0 || zhi < 0) return null;
        int monthZhi = (month + 2) % 12;
        StringBuilder good = new StringBuilder();
        if (dayGanzhi.contains(TIAN_DE[monthZhi])) good.append("天德 ");
        if (YUE_DE[monthZhi].equals(GAN.get(gan))) good.append("月德 ");
        int distance = (zhi - monthZhi + 12) % 12;
        if (distance == 4 || distance == 8) good.append("三合 ");
        if ((zhi + monthZhi) % 12 == 1) good.append("六合 ");
        StringBuilder bad = new StringBuilder();
        if (distance == 6) bad.append("月破 ");
        if (YUE_SHA[monthZhi].equals(ZHI.get(zhi))) bad.append("月煞 ");
        return new advices(good.length() == 0 ? "无" : good.toString().trim(),
                FETUS_GAN[gan % 5] + FETUS_ZHI[zhi % 6],
                bad.length() == 0 ? "无" : bad.toString().trim());
    }
}
