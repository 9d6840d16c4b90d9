/*
 * Builds the almanac's hour list for a date: one entry per ganzhi name of that date's hours, each
 * stamped with the index of the hour it is now.
 */
package unnamed;

import com.necer.entity.TabooEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The almanac's twelve hours of a day: their ganzhi, with the hour of now marked.
 */
public class HuangliPresenter extends BasePresenter2<CalendarCallbacks.TabooListCallback, DatabaseManager> {

    public void loadHuangli(Date date) {
        if (!isViewAttached() || date == null) return;
        // Taken from the present time, not from date, so every entry gets the same index.
        int nowHour = CalendarUtils.getHourIndex(new Date());
        List<TabooEntity> list = new ArrayList<>();
        for (String ganzhi : CalendarUtils.getHourGanzhiNames(date)) {
            TabooEntity entity = new TabooEntity();
            entity.setHout_gz(ganzhi);
            entity.setNowLunarHour(nowHour);
            list.add(entity);
        }
        getView().setTabooList(list, date);
    }
}
