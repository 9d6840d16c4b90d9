/*
 * Calendar-day helpers in the default time zone: they shift a date by whole days, compare calendar
 * days, check whether a waiting period has elapsed and check whether a stored timestamp falls
 * today.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils7 {
    /**
     * Shared, and used only to format the debug log lines below.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    public static Date addDays(Date date, int days) {
        Calendar cal = toCalendar(date);
        // Calendar arithmetic adds calendar days, so month and year boundaries roll over.
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }

    /**
     * True once todayTimeM reaches the calendar day that lies days after lastTime, at any hour of
     * that day. For example, with lastTime at 18:00 on day D and days 3, 09:00 on D+3 is true
     * through isSameDay and 23:00 on D+2 is false.
     */
    public static boolean isTimeReached(long todayTimeM, long lastTime, int days) {
        LogUtils.d("", ">>>>time1" + dateFormat.format(new Date(todayTimeM)));
        LogUtils.d("", ">>>>time2" + dateFormat.format(new Date(lastTime)));
        Date checkDate = new Date(todayTimeM);
        Date lastTimeDate = new Date(lastTime);
        Date lastTimeDate3 = addDays(lastTimeDate, days);
        LogUtils.d("", ">>>>time3" + dateFormat.format(lastTimeDate3));

        // 日期相同，表示达到了设定的天数
        if (isSameDay(checkDate, lastTimeDate3)) {
            return true;
        }

        return !checkDate.before(lastTimeDate3);
    }

    /**
     * False if either date is null; otherwise true only when year, month and day of month all
     * match.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        boolean flag = false;
        if (date1 != null && date2 != null) {
            Calendar cal1 = toCalendar(date1);
            int oldYear = cal1.get(Calendar.YEAR);
            int oldMonth = cal1.get(Calendar.MONTH);
            int oldDay = cal1.get(Calendar.DATE);

            Calendar cal2 = toCalendar(date2);
            int currentYear = cal2.get(Calendar.YEAR);
            int currentMonth = cal2.get(Calendar.MONTH);
            int currentDay = cal2.get(Calendar.DATE);
            if (currentYear == oldYear) {
                if (currentMonth != oldMonth) {
                    return false;
                }
                if (currentDay == oldDay) {
                    flag = true;
                }
            }
        }

        return flag;
    }

    /**
     * Reads the last saved time under key with default 0 and returns true when it has the same
     * year and day of year as now; any exception is printed and yields false.
     */
    public static boolean isRecordedToday(Context context, String key) {
        boolean isSign = false;
        try {
            Calendar currCal = Calendar.getInstance();
            Calendar signCal = Calendar.getInstance();
            Long lastSignTime = PreferenceHelper.getInstance().getLong(key, 0L);
            if (!TextUtils.isEmpty(lastSignTime + "")) {
                signCal.setTimeInMillis(lastSignTime);
                if (currCal.get(Calendar.YEAR) == signCal.get(Calendar.YEAR)) {
                    if (currCal.get(Calendar.DAY_OF_YEAR) - signCal.get(Calendar.DAY_OF_YEAR) == 0) {
                        isSign = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSign;
    }

}
