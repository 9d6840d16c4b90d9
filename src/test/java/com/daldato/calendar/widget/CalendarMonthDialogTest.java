/*
 * Checks the month dialog's lunar mode end to end in Robolectric. The dialog is shown on a started
 * activity and switched to lunar reckoning. Its month and day wheels are then moved by hand, and
 * the confirm button's click must hand the listener the Gregorian date of the lunar day that was
 * picked.
 */
package com.daldato.calendar.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.pelvivel.jk.weabxzl.R;

import unnamed.DialogBuilder;

@RunWith(RobolectricTestRunner.class)
public class CalendarMonthDialogTest {

    @Test
    public void aDayPickedInLunarReckoningComesBackAsItsGregorianDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar start = Calendar.getInstance();
        // clear() zeroes every field first, so the start date carries no hour, minute or
        // millisecond from the current time.
        start.clear();
        start.set(2023, Calendar.MARCH, 1);
        CalendarMonthDialog dialog = new CalendarMonthDialog(activity, start);
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals yet must pass its result back out.
        Calendar[] picked = new Calendar[1];
        dialog.setDialogGLCOnclickListener(new CalendarMonthDialog.CalendarDialogListener() {
            @Override
            public void onAffirm(Calendar calendar) {
                picked[0] = calendar;
            }

            @Override
            public void onFinish() {
            }
        });
        new DialogBuilder.Builder(activity).setDialog(dialog).show();
        assertTrue(dialog.y());

        ((RadioButton) dialog.findViewById(R.id.rb_lunar)).setChecked(true);
        assertTrue(dialog.isLunar());
        GregorianLunarCalendarViewButtom wheels = dialog.calendarView;
        // 2023-03-01 is 二月初十; the wheel after 二月 is the leap second month
        assertEquals("二月", wheels.monthPicker.getDisplayedValues()[wheels.monthPicker.getValue()]);
        wheels.monthPicker.setValue(wheels.monthPicker.getValue() + 1);
        wheels.dayPicker.setValue(1);
        // setValue does not call the wheels' listener as a fling does
        wheels.onWheelsChanged();

        dialog.findViewById(R.id.button_get_data).performClick();
        assertEquals(2023, picked[0].get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, picked[0].get(Calendar.MONTH));
        // Day 1 of the leap second month of 2023 falls on 22 March, three weeks after the 1 March
        // start date.
        assertEquals(22, picked[0].get(Calendar.DAY_OF_MONTH));
        assertFalse(dialog.y());
    }
}
