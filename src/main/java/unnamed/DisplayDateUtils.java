/*
 * Provides Joda-Time calendar helpers and Android unit conversions. Month and week differences are
 * counted after moving both dates to an anchor (the first of the month, a Monday, or a Sunday), so
 * they follow calendar boundaries rather than elapsed days. The month checks compare only year and
 * month. The pixel helpers read density from the display metrics.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Weeks;

public class DisplayDateUtils {
    public static List<String> getShortWeekdays() {
        return WeekdayNames.SHORT;
    }

    public static int getMonthsBetween(LocalDate startDate, LocalDate endDate) {
        // Compare from the first day of each month.
        LocalDate startMonth = startDate.withDayOfMonth(1);
        LocalDate endMonth = endDate.withDayOfMonth(1);
        // Example: Jan 31 to Feb 1 gives 1, because both dates become the first of their month;
        // Jan 1 to Jan 31 gives 0.
        return Months.monthsBetween(startMonth, endMonth).getMonths();
    }

    public static int getWeeksBetween(LocalDate startDate, LocalDate endDate, int firstDayOfWeek) {
        LocalDate actualStart;
        LocalDate actualEnd;
        // 301: weeks start on Monday
        if (firstDayOfWeek == 301) {
            actualStart = getWeekStart(startDate);
            actualEnd = getWeekStart(endDate);
        } else {
            // Any value other than 301 anchors both dates on the Sunday from getWeekEnd, so weeks
            // are counted between Sunday boundaries.
            actualStart = getWeekEnd(startDate);
            actualEnd = getWeekEnd(endDate);
        }
        return Weeks.weeksBetween(actualStart, actualEnd).getWeeks();
    }

    public static LocalDate getWeekStart(LocalDate date) {
        // Joda numbers Monday as 1 and Sunday as 7, so the minimum is the Monday of the date's
        // week.
        return date.dayOfWeek().withMinimumValue();
    }

    public static LocalDate getWeekEnd(LocalDate date) {
        if (date.dayOfWeek().get() == DateTimeConstants.SUNDAY) {
            return date;
        }
        // Example: for Wednesday the 10th, one week back is the 3rd, whose Monday-to-Sunday week
        // ends Sunday the 7th. The result is therefore the Sunday on or before the date.
        return date.minusWeeks(1).withDayOfWeek(DateTimeConstants.SUNDAY);
    }

    public static List<String> getLongWeekdays() {
        return WeekdayNames.LONG;
    }

    public static boolean isSameMonth(LocalDate date, LocalDate month) {
        return (date.getYear() == month.getYear() && date.getMonthOfYear() == month.getMonthOfYear());
    }

    public static boolean isPreviousMonth(LocalDate date, LocalDate currentMonth) {
        // plusMonths may clamp the day (March 31 becomes end of February), which does not matter
        // because only year and month are compared.
        LocalDate comparedMonth = currentMonth.plusMonths(-1);
        return isSameMonth(date, comparedMonth);
    }

    public static boolean isNextMonth(LocalDate date, LocalDate currentMonth) {
        LocalDate comparedMonth = currentMonth.plusMonths(+1);
        return isSameMonth(date, comparedMonth);
    }

    public static boolean isToday(LocalDate date) {
        // Today is taken in the default time zone, so the answer can change with the zone near
        // midnight.
        LocalDate today = new LocalDate();
        return today.equals(date);
    }

    public static float pxToDp(Context context, float px) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // Example: at densityDpi 480, 300 px gives 300 / 3 = 100 dp.
        return px / (metrics.densityDpi / 160f);
    }
    public static float dpToPx(Context context, float dp) {
        Resources r = context.getResources();
        // Example: 16 dp at density 3.0 gives 48 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    public static float spToPx(Context context, float sp) {
        Resources r = context.getResources();
        // Unlike dp, sp also follows the user's font size setting through scaledDensity.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics());
    }


    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics ans = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(ans);
        return ans;
    }
}
