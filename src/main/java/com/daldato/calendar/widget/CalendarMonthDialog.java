/*
 * Bottom popup for picking a date in a calendar view that switches between Gregorian and lunar
 * modes through two radio buttons. w() binds the views, opens the calendar at selectedCalendar
 * with the Gregorian radio checked, and wires the radio group. Confirm passes the chosen Calendar
 * to onAffirm, and the return-today button calls onFinish; each is followed by m(). isLunar
 * records the last mode picked in the radio group.
 */
package com.daldato.calendar.widget;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelvivel.jk.weabxzl.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Calendar;

public class CalendarMonthDialog extends BottomPopupView implements View.OnClickListener {

    /**
     * Receives the confirm and return-today callbacks; when it is null, both buttons only call
     * m().
     */
    public CalendarDialogListener CalendarDialogListener;

    public GregorianLunarCalendarViewButtom calendarView;

    public RadioGroup calendarTypeGroup;

    /**
     * Written only by the radio listener and by setLunar; setLunar changes the flag but not the
     * view's mode.
     */
    public boolean isLunar = false;

    public TextView confirmButton;

    public RadioButton gregorianRadio;

    public Calendar selectedCalendar;

    public TextView todayButton;

    public RadioButton lunarRadio;

    public CalendarMonthDialog(Context context, Calendar selectedCalendar) {
        super(context);
        this.selectedCalendar = selectedCalendar;
    }

    private void showGregorian() {
        calendarView.toGregorianMode();
    }

    private void showLunar() {
        calendarView.toLunarMode();
    }

    public boolean isLunar() {
        return isLunar;
    }

    public void setLunar( boolean lunar ) {
        isLunar = lunar;
    }

    public CalendarDialogListener getDialogGLCOnclickListener() {
        return CalendarDialogListener;
    }

    public void setDialogGLCOnclickListener( CalendarDialogListener calendarDialogListener ) {
        this.CalendarDialogListener = calendarDialogListener;
    }


    @Override public int getImplLayoutId() {
        return R.layout.jrl_dialog_glc_buttom;
    }

    @Override public void w() {
        super.w();
        calendarView = (GregorianLunarCalendarViewButtom) findViewById(R.id.calendar_view);
        calendarTypeGroup = (RadioGroup) findViewById(R.id.rg_calendar);
        confirmButton = (TextView) findViewById(R.id.button_get_data);
        confirmButton.setOnClickListener(this);
        gregorianRadio = (RadioButton) findViewById(R.id.rb_gregorian);
        lunarRadio = (RadioButton) findViewById(R.id.rb_lunar);
        todayButton = (TextView) findViewById(R.id.return_today);
        todayButton.setOnClickListener(this);

        // Date changes are not acted on here; the date is read from the view only when confirm is
        // tapped.
        calendarView.setOnDateChangedListener((new GregorianLunarCalendarViewButtom.OnDateChangedListener() {
            @Override public void onDateChanged( GregorianLunarCalendarViewButtom.CalendarData date ) {
            }
        }));

        // The Gregorian radio is checked before the change listener is attached below, so this
        // first check neither calls showGregorian nor writes isLunar.
        gregorianRadio.setChecked(true);
        calendarView.init(selectedCalendar);

        calendarTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged( RadioGroup radioGroup, int checkedId ) {
                if (R.id.rb_gregorian == checkedId) {
                    showGregorian();
                    isLunar = false;
                } else if (R.id.rb_lunar == checkedId) {
                    showLunar();
                    isLunar = true;
                }
            }
        });
    }

    /**
     * Confirm reads the view's current CalendarData and passes on its Calendar, while return-today
     * passes no date to onFinish. Any other view id does nothing.
     */
    @Override public void onClick( View v ) {
        if (v.getId() == R.id.button_get_data) {
            GregorianLunarCalendarViewButtom.CalendarData dateInfo = calendarView.getCalendarData();

            Calendar calendar = dateInfo.getCalendar();
            if (this.CalendarDialogListener != null) {
                CalendarDialogListener.onAffirm(calendar);
            }
            m();
        } else if (v.getId() == R.id.return_today) {
            if (this.CalendarDialogListener != null) {
                CalendarDialogListener.onFinish();
            }

            m();
        }
    }

    /**
     * onAffirm receives the confirmed date; onFinish is called by the return-today button.
     */
    public interface CalendarDialogListener {
        void onAffirm( Calendar calendar );

        void onFinish( );
    }
}
