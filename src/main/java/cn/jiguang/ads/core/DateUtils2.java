/*
 * Date helpers. They keep one SimpleDateFormat per pattern per thread, parse "yyyy-MM-dd HH:mm:ss"
 * strings to epoch milliseconds, and test whether two timestamps fall on the same calendar day.
 * getFormat fills the shared cache lazily, and parseTime draws its formatter from that cache.
 */
package cn.jiguang.ads.core;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class DateUtils2 {

    /**
     * Maps each pattern to a ThreadLocal, so each thread gets its own SimpleDateFormat;
     * SimpleDateFormat holds mutable parse state and is not thread-safe.
     */
    public static ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>> formatCache = new ConcurrentHashMap<String, ThreadLocal<SimpleDateFormat>>();
    public static final Object LOCK = new Object();

    public static SimpleDateFormat getFormat(String partten) {
        // On a miss, the map is checked again under LOCK so two threads cannot install different
        // ThreadLocals for one pattern; a hit skips the lock.
        ThreadLocal<SimpleDateFormat> tl = formatCache.get(partten);
        if (tl == null) {
            synchronized (LOCK) {
                tl = formatCache.get(partten);
                if (tl == null) {
                    tl = new ThreadLocalDateFormat(partten);
                    formatCache.put(partten, tl);
                }
            }
        }
        return tl.get();
    }

    /**
     * 解析日期字符串
     *
     * @param dateString 日期字符串
     * @return 如果日期字符串为空或日期格式不正确返回-1，否则返回正确时间戳
     */
    public static long parseTime(String dateString) {
        // Null, empty or unparsable input yields -1. Otherwise the text is read in the default
        // time zone with the English locale; parse(String) does not need to consume the whole
        // string, so trailing text after the seconds is ignored.
        if (!TextUtils.isEmpty(dateString)) {
            try {
                SimpleDateFormat simpleDateFormat = getFormat("yyyy-MM-dd HH:mm:ss");
                Date date = simpleDateFormat.parse(dateString);
                return date.getTime();
            } catch (ParseException e) {
                return -1;
            }
        } else {
            return -1;
        }
    }

    public static class ThreadLocalDateFormat extends ThreadLocal<SimpleDateFormat> {

        public String partten;

        public ThreadLocalDateFormat(String partten) {
            this.partten = partten;
        }

        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat(partten, Locale.ENGLISH);
        }

    }

    /**
     * 通过时间秒毫秒数判断两个时间的日期在同一天
     */
    public static boolean isSameDay(long date1, long date2) {
        boolean isSameYear = false;
        try {
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat sf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            // Each value is formatted and parsed back, which drops the milliseconds. Era, year and
            // day of year are then compared in the default time zone, and any exception yields
            // false.
            Date dt1 = sf1.parse(sf1.format(date1));
            Date dt2 = sf2.parse(sf2.format(date2));
            cal1.setTime(dt1);
            cal2.setTime(dt2);
            if (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                    cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)) {
                isSameYear = true;
            }
        } catch (Throwable e) {
        }
        return isSameYear;
    }

}
