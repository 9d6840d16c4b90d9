/*
 * Groups the calendar callback interfaces for lunar, 宜忌 (taboo) and solar-term results; each
 * extends a base interface, and only the taboo one adds a method here.
 */
package unnamed;

import com.necer.entity.TabooEntity;

import java.util.Date;
import java.util.List;

public class CalendarCallbacks {
    /**
     * 农历回调
     */
    public interface LunarCallback extends LunarCallbackBase {
    }

    /**
     * 宜忌回调
     */
    public interface TabooListCallback extends TabooListCallbackBase {
        /**
         * Delivers the taboo entries together with the date they are centered on.
         */
        void setTabooList(List<TabooEntity> list, Date centerDate);
    }

    /**
     * 节气回调
     */
    public interface SolarTermCallback extends SolarTermCallbackBase {
    }
}
