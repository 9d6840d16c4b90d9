/*
 * Checks TideUtils.tideTrendDeal, which writes a rising or falling message from hourly heights and
 * the server time kept in preferences. heights() places one reading per hour from START, and
 * trend() stores "now" before each call.
 */
package com.module.tide;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.comm.tide.service.HourDataBean;
import com.module.tide.utils.TideUtils;
import com.module.tide.wight.TideIndexHorizontalScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceHelper;

/** The port page's trend line: rising or falling towards the next turning point, from the server time. */
@RunWith(RobolectricTestRunner.class)
public class TideUtilsTest {
    private static final long START = 1797350400000L;
    private static final long HOUR = 3600000L;

    private static List<HourDataBean> heights(double... centimetres) {
        List<HourDataBean> list = new ArrayList<>();
        for (int i = 0; i < centimetres.length; i++) {
            HourDataBean bean = new HourDataBean();
            bean.setIssueTime(START + i * HOUR);
            // Heights are given in centimetres; the message shows metres, so 300 becomes 3.0米.
            bean.setHeight(centimetres[i]);
            list.add(bean);
        }
        return list;
    }

    private static String trend(long now, List<HourDataBean> hours) {
        PreferenceHelper.getInstance().putLong("service_time", now);
        TextView remind = new TextView(RuntimeEnvironment.getApplication());
        TideUtils.INSTANCE.tideTrendDeal(remind, new TideIndexHorizontalScrollView(RuntimeEnvironment.getApplication()), hours);
        return remind.getText().toString();
    }

    @Test
    public void risingAndFallingTidesNameTheNextTurningPoint() {
        List<HourDataBean> hours = heights(100, 150, 200, 250, 300, 260, 200, 150, 120, 140);
        // Worked: 90 minutes in, the peak of 300 is at hour 4, which leaves 150 minutes, 2小时30分钟.
        // At hour 5 the height is falling, and the next low, 120, is at hour 8, three hours on.
        assertEquals("正在涨潮，2小时30分钟后涨至高点，将达3.0米", trend(START + 90 * 60000L, hours));
        assertEquals("正在退潮，3小时0分钟后降至低点，将达1.2米", trend(START + 5 * HOUR, hours));
        // nothing after now: no trend
        assertEquals("", trend(START + 20 * HOUR, hours));
    }
}
