package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.daldato.calendar.CalendarManager;
import com.daldato.calendar.CalendarSDK;
import com.daldato.calendar.data.bean.FestivalBean;
import com.daldato.calendar.data.bean.YJBean;
import com.jaldatec.module.weather.history.CalendarDetailActivity;

import java.util.Date;

/**
 * The weather pages' way into the calendar module: its pages (the calendar, a day's almanac) and
 * its data (a day's yi/ji, today's festival, a constellation's icon).
 */
public class CalendarHelper {

    /** The calendar's home page. */
    public static void openCalendar(Context context) {
        CalendarSDK.jumpSdkIndex(context);
    }

    /** The weather pages' calendar of today (the day's almanac, history today, ...). */
    public static void openCalendarDetail(Context context, Date date) {
        Intent intent = new Intent(context, CalendarDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The almanac of a day, today when none is given. */
    public static void goToCalendar(Context context, Date date) {
        CalendarSDK.jumpHuangli(context, date == null ? new Date() : date);
    }

    public static void requestYiJi(Date date, FortuneCallback<YJBean> callback) {
        CalendarManager.getYiJi(date, callback);
    }

    /** Today's festival and solar term. */
    public static void requestFestival(Context context, DataCallback<FestivalBean> callback) {
        CalendarManager.getFestivals(context, new Date(), new FortuneCallback<FestivalBean>() {
            @Override
            public void onSuccess(FestivalBean data) {
                callback.onSuccess(data, 0);
            }

            @Override
            public void onFail(String code, String msg) {
                callback.onFail(msg, code);
            }
        });
    }

    public static void loadFestival(Context context, DataCallback<FestivalBean> callback) {
        requestFestival(context, callback);
    }

    /** The icon of a constellation by its Chinese name ("白羊" or "白羊座"), 0 for an unknown one. */
    public static int getConstellationIcon(String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        String key = name.endsWith("座") ? name.substring(0, name.length() - 1) : name;
        for (int i = 0; i < Constellation.ZODIAC_NAMES.length; i++) {
            if (Constellation.ZODIAC_NAMES[i].equals(key)) {
                return Constellation.ZODIAC_IMAGES[i];
            }
        }
        return 0;
    }
}
