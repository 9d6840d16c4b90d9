package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daldato.calendar.ui.huangli.db.entity.IndexTable;
import com.daldato.calendar.ui.huangli.db.entity.advices;

import java.util.Date;

import org.junit.Test;

public class DatabaseManagerTest {
    private final DatabaseManager tables = DatabaseManager.getInstance();

    @Test
    public void aDaysYiJiRowIsItsJianChuRowByKeyOrByDate() {
        // 2024-02-10: 寅 month, 甲辰 day, 满日
        Date date = CalendarUtils.parseDate("2024-2-10");
        assertEquals("寅甲辰", CalendarUtils.getIndexKey(date));
        IndexTable row = tables.queryIndexTable(CalendarUtils.getIndexKey(date));
        assertEquals(2, row.getJianChu());
        assertEquals("祈福 祭祀 结亲 开市 交易", tables.queryYjData(row).getYi());
        assertEquals(tables.queryYjData(row).getJi(), tables.queryYjDataByDate(date).getJi());
        assertNull(tables.queryIndexTable("甲辰"));
    }

    @Test
    public void advicesFollowTheMonthBranchAndTheDayGanzhi() {
        // HuangliActivity passes lunar month 1 (寅) as 12; a 申 day breaks the 寅 month
        advices broken = tables.queryAdvices(12, "丙申");
        assertEquals("月破", broken.getTerrible());
        assertEquals("厨灶炉", broken.getFetus());
        // 丙 is the 月德 of the 寅 month and 午 its 三合
        assertEquals("月德 三合", tables.queryAdvices(12, "丙午").getFavonian());
        assertNull(tables.queryAdvices(12, "甲"));
    }
}
