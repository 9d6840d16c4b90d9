/*
 * Keeps one Gregorian Calendar as the picked day and rebuilds all three NumberPicker wheels from
 * it in fillWheels, either as plain numbers or, in lunar mode, through CalendarUtils' conversion
 * to a lunar date. Every wheel turn goes through onWheelsChanged, which reads the wheels back into
 * a new Calendar, refills the wheels so their ranges follow the new year and month, and then tells
 * the listener. The wheels stay unfilled until init or a mode switch calls fillWheels.
 * toGregorianMode and toLunarMode change only how the kept day is shown.
 */
package com.daldato.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarUtils;

/**
 * Year, month and day wheels of the date dialog, in Gregorian or in lunar reckoning (leap months
 * included); either way the picked day is kept as a Gregorian Calendar.
 */
public class GregorianLunarCalendarViewButtom extends LinearLayout {
    /**
     * Bounds of the Gregorian year wheel; the lunar year wheel stops one year earlier.
     */
    public static final int MIN_YEAR = 1901;
    public static final int MAX_YEAR = 2099;

    public final NumberPicker yearPicker;
    public final NumberPicker monthPicker;
    public final NumberPicker dayPicker;
    public Calendar calendar = Calendar.getInstance();
    public boolean lunar;
    public OnDateChangedListener listener;
    /** In lunar mode, {month, leap} of each month wheel entry. */
    public final List<int[]> lunarMonths = new ArrayList<>();

    public GregorianLunarCalendarViewButtom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearPicker = addPicker();
        monthPicker = addPicker();
        dayPicker = addPicker();
        // One listener serves all three wheels, since onWheelsChanged reads every wheel's value
        // anyway.
        NumberPicker.OnValueChangeListener changed = (picker, oldValue, newValue) -> onWheelsChanged();
        yearPicker.setOnValueChangedListener(changed);
        monthPicker.setOnValueChangedListener(changed);
        dayPicker.setOnValueChangedListener(changed);
    }

    private NumberPicker addPicker() {
        NumberPicker picker = new NumberPicker(getContext());
        // Keeps the picker's inner text field from taking focus, so values are scrolled rather
        // than typed.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 gives the three wheels equal columns.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public interface OnDateChangedListener {
        void onDateChanged(CalendarData date);
    }

    public static class CalendarData {
        public final Calendar calendar;
        public final boolean lunar;

        public CalendarData(Calendar calendar, boolean lunar) {
            this.calendar = calendar;
            this.lunar = lunar;
        }

        public Calendar getCalendar() {
            return calendar;
        }

        public boolean isLunar() {
            return lunar;
        }
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.listener = listener;
    }

    /** Shows the given day, clamped to 1901 to 2099. */
    public void init(Calendar selected) {
        calendar = (Calendar) selected.clone();
        int year = Math.max(MIN_YEAR, Math.min(MAX_YEAR, calendar.get(Calendar.YEAR)));
        calendar.set(Calendar.YEAR, year);
        fillWheels();
    }

    public void toGregorianMode() {
        lunar = false;
        fillWheels();
    }

    public void toLunarMode() {
        lunar = true;
        fillWheels();
    }

    public CalendarData getCalendarData() {
        return new CalendarData((Calendar) calendar.clone(), lunar);
    }

    private static void setRange(NumberPicker picker, int min, int max, String[] names, int value) {
        // Names are cleared before the range changes, so the old names array is never paired with
        // a new range that may be longer than it.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(names);
        // The value is clamped into the range, e.g. 31 with a range of 1 to 30 shows 30.
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    /** Sets the wheels' ranges and values from the kept day. */
    private void fillWheels() {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (!lunar) {
            setRange(yearPicker, MIN_YEAR, MAX_YEAR, null, year);
            setRange(monthPicker, 1, 12, null, month);
            // getActualMaximum gives the kept month's length, e.g. 29 for February 2024 and 28 for
            // February 2023.
            setRange(dayPicker, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), null, day);
            return;
        }
        // As used here, the result holds lunar year, month, day and a leap flag that is 1 for a
        // leap month.
        int[] lunarDate = CalendarUtils.solarToLunar(year, month, day);
        setRange(yearPicker, MIN_YEAR, MAX_YEAR - 1, null, lunarDate[0]);
        lunarMonths.clear();
        // The month numbered by getLeapMonth gets a second, leap entry right after it; e.g. 4
        // gives 13 entries, with leap 4 at index 4. If no month matches, there are 12.
        int leap = CalendarUtils.getLeapMonth(lunarDate[0]);
        List<String> names = new ArrayList<>();
        int index = 0;
        for (int m = 1; m <= 12; m++) {
            for (int isLeap = 0; isLeap <= (m == leap ? 1 : 0); isLeap++) {
                // index stays 0 when no entry matches the kept lunar month.
                if (m == lunarDate[1] && isLeap == lunarDate[3]) index = lunarMonths.size();
                lunarMonths.add(new int[]{m, isLeap});
                names.add(CalendarUtils.getLunarMonthName(m, isLeap == 1));
            }
        }
        // The month wheel's values are indexes into lunarMonths, shown by the month names.
        setRange(monthPicker, 0, names.size() - 1, names.toArray(new String[0]), index);
        int days = CalendarUtils.getLunarMonthDays(lunarDate[0], lunarDate[1], lunarDate[3] == 1);
        String[] dayNames = new String[days];
        for (int d = 1; d <= days; d++) {
            dayNames[d - 1] = CalendarUtils.getLunarDayName(d);
        }
        setRange(dayPicker, 1, days, dayNames, lunarDate[2]);
    }

    void onWheelsChanged() {
        int year = yearPicker.getValue();
        if (!lunar) {
            Calendar next = Calendar.getInstance();
            next.clear();
            // The month is set on day 1 before the day is clamped below, so moving from 31 January
            // to February gives February's last day instead of a day in March.
            next.set(year, monthPicker.getValue() - 1, 1);
            next.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), next.getActualMaximum(Calendar.DAY_OF_MONTH)));
            calendar = next;
        } else {
            // lunarMonths still describes the year of the last fill, so the index is clamped to
            // its size before use.
            int[] month = lunarMonths.get(Math.min(monthPicker.getValue(), lunarMonths.size() - 1));
            // A leap entry counts as leap only if the wheel's year has its leap month at that
            // number; otherwise the ordinary month is taken, e.g. leap 4 in a year whose leap
            // month is 6.
            boolean leap = month[1] == 1 && CalendarUtils.getLeapMonth(year) == month[0];
            // The day is clamped to the month's length, e.g. 30 becomes 29 in a 29-day month.
            int day = Math.min(dayPicker.getValue(), CalendarUtils.getLunarMonthDays(year, month[0], leap));
            int[] solar = CalendarUtils.lunarToSolar(year, month[0], day, leap);
            calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(solar[0], solar[1] - 1, solar[2]);
        }
        // setValue called from code does not fire OnValueChangeListener, so refilling the wheels
        // does not re-enter this method.
        fillWheels();
        if (listener != null) {
            // The listener receives a clone, so changing it leaves the kept day alone.
            listener.onDateChanged(getCalendarData());
        }
    }
}
