/*
 * Runs the alarm feature end to end under Robolectric. AlarmActivity screens are driven by taps
 * and by turning the time wheels, and results are read back from the alarmData preference and from
 * the shadow AlarmManager's next scheduled alarm. setUp resets the click guard, joins the app
 * database with one city and clears alarmData and fiveTime, so each test starts with no alarms.
 * Each tap first advances the main looper 600 ms, so the fast-click guards let it through. The
 * later tests check that an edit after a delete and an add touches only its own alarm, that a due
 * alarm opens AlarmOutsidActivity and snoozes five minutes when left, and that stopping it does
 * not snooze.
 */
package com.module.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.alarm.mvp.activity.AlarmActivity;
import com.module.alarm.mvp.activity.AlarmInfoActivity;
import com.module.alarm.mvp.activity.AlarmOutsidActivity;
import com.module.alarm.receiver.AlarmReceiver;
import com.component.editcity.service.DBSubDelegateService;
import com.pelvivel.jk.weabxzl.R;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.alarm.AlarmServerDelegate;
import com.service.alarm.bean.AlarmBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ClickUtils;
import unnamed.ClickUtils2;
import unnamed.CurrentCityManager;
import unnamed.GsonUtils;
import unnamed.PreferenceHelper;
import weatherserver.WeatherStandIn;

/** The weather alarm: set, edit, switch off and delete alarms; a scheduled alarm rings its screen. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobsTest {
    private Application app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        // the fast-click guard forgets the clicks of the test before, whose clock ran further
        Field lastClick = ClickUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -500);
        // the attended cities' database, with the city the home shows
        app = WeatherStandIn.joinAppDatabase();
        // The shadow records alarms set through this AlarmManager, and the tests read them with
        // getNextScheduledAlarm.
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The ring screen's title later shows this city's name, so the city must be in the
        // database and set as current.
        DBSubDelegateService.getInstance().insertCity(new AttentionCityEntity("110101", "东城区", 1, 0, 1, 4));
        CurrentCityManager.getInstance().setAreaCode("110101");
        // An empty alarmData makes stored() return an empty list. An empty fiveTime is what the
        // stop test expects to find afterwards.
        PreferenceHelper.getInstance().putString("alarmData", "");
        PreferenceHelper.getInstance().putString("fiveTime", "");
        // an earlier test's page went to the background long ago: coming back would show the hot start's splash
        PreferenceHelper.getInstance().putLong("background_time", System.currentTimeMillis());
    }

    /**
     * Reads the alarms back from the alarmData JSON in stored order. An empty string gives an
     * empty list without parsing.
     */
    private static List<AlarmBean> stored() {
        String json = PreferenceHelper.getInstance().getString("alarmData", "");
        return json.isEmpty() ? new ArrayList<>() : GsonUtils.getInstance().fromJsonList(json, AlarmBean.class);
    }

    /** Lets the fast-click guards pass. */
    private static void wait600() {
        // Advances the main looper's clock 600 ms and runs anything posted in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each tap waits 600 ms first and idles afterwards, so work posted by the click has run before
     * the next step.
     */
    private static void tap(Activity activity, int id) {
        wait600();
        activity.findViewById(id).performClick();
        idle();
    }

    /** Turns the wheels of the time selector as a finger would. */
    private static void pick(Activity activity, int hour, int minute) throws Exception {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(activity.findViewById(R.id.flySelect), wheels);
        // setValueInternal is private. Calling it with notify set to true fires the value-change
        // listener the way a scroll does, which the public setValue does not.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        // The wheels are taken in the order the walk finds them: the first is used for hours and
        // the second for minutes.
        turn.invoke(wheels.get(0), hour, true);
        turn.invoke(wheels.get(1), minute, true);
    }

    /**
     * Depth-first walk that adds every NumberPicker found under view.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    private AlarmActivity open(Intent intent) {
        return Robolectric.buildActivity(AlarmActivity.class, intent).setup().get();
    }

    /**
     * Commit, then confirm in the success dialog; afterwards the screen must be finishing.
     */
    private void save(AlarmActivity screen) {
        tap(screen, R.id.alarm_commit);
        tap(screen, R.id.alarm_success_confirm);
        assertTrue(screen.isFinishing());
    }

    /**
     * Uses the default locale and time zone, so it matches the HH:mm strings built the same way in
     * these tests.
     */
    private static String hhmm(long at) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(at));
    }

    @Test
    public void setTwoAlarmsEditOneSwitchOneOffAndDeleteOne() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The alarm service is looked up through ARouter and asked to open the list. The started
        // intent is kept so the list can be reopened later.
        ARouter.getInstance().navigation(AlarmServerDelegate.class).turnToAlarmInfoActivity(home);
        Intent list = shadowOf(home).getNextStartedActivity();
        AlarmInfoActivity info = Robolectric.buildActivity(AlarmInfoActivity.class, list).setup().get();

        // two new alarms from the list's add button
        tap(info, R.id.alarm_all_title_add);
        AlarmActivity first = open(shadowOf(info).getNextStartedActivity());
        pick(first, 7, 30);
        save(first);
        // Opened without an alarmBean extra, so the screen creates a new alarm.
        AlarmActivity second = open(new Intent(app, AlarmActivity.class));
        pick(second, 6, 45);
        save(second);
        // Alarms are stored in the order they were made: 07:30 first, then 06:45 with id 1.
        assertEquals(2, stored().size());
        assertEquals("07:30", stored().get(0).getTimes());
        assertEquals(1, stored().get(1).getId());
        // the alarm manager is armed for the earlier one
        assertEquals("06:45", hhmm(alarms.getNextScheduledAlarm().triggerAtTime));

        // editing the first from the list: every day at 05:10
        info = Robolectric.buildActivity(AlarmInfoActivity.class, list).setup().get();
        // setup alone gives the list no layout pass. Measuring and laying it out creates the row
        // holders that get clicked.
        RecyclerView rows = info.findViewById(R.id.alarm_all_recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // Lets the click guard pass before the row is clicked.
        wait600();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlarmActivity edit = open(shadowOf(info).getNextStartedActivity());
        // Opened from a row, the screen edits that alarm and shows the delete button.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.alarm_delete).getVisibility());
        tap(edit, R.id.repeatTimes);
        tap(edit, R.id.every_day_radio);
        assertEquals("每天", ((TextView) edit.findViewById(R.id.ringType)).getText().toString());
        pick(edit, 5, 10);
        save(edit);
        assertEquals(2, stored().size());
        assertEquals("05:10", stored().get(0).getTimes());
        assertEquals("everyDay", stored().get(0).getRepeatTimes().get(0));
        // The edited alarm at 05:10 every day now comes before 06:45, so it is the one armed next.
        assertEquals("05:10", hhmm(alarms.getNextScheduledAlarm().triggerAtTime));

        // switching it off in the list leaves the other one armed
        info = Robolectric.buildActivity(AlarmInfoActivity.class, list).setup().get();
        rows = info.findViewById(R.id.alarm_all_recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // The switch changes isOpen in storage with no save step and re-arms for the remaining
        // open alarm.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switchButton).performClick();
        assertFalse(stored().get(0).isOpen());
        assertEquals("06:45", hhmm(alarms.getNextScheduledAlarm().triggerAtTime));

        // deleting the other one: no open alarm is left, nothing is armed
        Intent other = new Intent(app, AlarmActivity.class).putExtra("alarmBean", stored().get(1));
        // Opened with the stored bean as its extra, the screen edits and deletes that alarm.
        AlarmActivity delete = open(other);
        tap(delete, R.id.alarm_delete);
        tap(delete, R.id.delete);
        assertTrue(delete.isFinishing());
        // The alarm left is the first one, id 0, which was switched off, so no open alarm remains
        // to schedule.
        assertEquals(1, stored().size());
        assertEquals(0, stored().get(0).getId());
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void anAlarmAddedAfterADeleteKeepsItsOwnWhenTheOtherIsEdited() throws Exception {
        AlarmActivity first = open(new Intent(app, AlarmActivity.class));
        pick(first, 7, 30);
        save(first);
        AlarmActivity second = open(new Intent(app, AlarmActivity.class));
        pick(second, 6, 45);
        save(second);
        // Deleting the first alarm leaves the 06:45 one. The third alarm is then added, and the
        // edit below must change only the remaining earlier alarm.
        AlarmActivity delete = open(new Intent(app, AlarmActivity.class).putExtra("alarmBean", stored().get(0)));
        tap(delete, R.id.alarm_delete);
        tap(delete, R.id.delete);
        AlarmActivity third = open(new Intent(app, AlarmActivity.class));
        pick(third, 8, 15);
        save(third);

        // editing the one left leaves the new one as it is
        AlarmActivity edit = open(new Intent(app, AlarmActivity.class).putExtra("alarmBean", stored().get(0)));
        pick(edit, 9, 5);
        save(edit);
        assertEquals(2, stored().size());
        // Order stays as the earlier alarm, then the new one, with only the earlier alarm's time
        // changed.
        assertEquals("09:05", stored().get(0).getTimes());
        assertEquals("08:15", stored().get(1).getTimes());
    }

    @Test
    public void aDueAlarmRingsItsScreenAndSnoozesWhenLeft() {
        AlarmBean alarm = new AlarmBean();
        // The current minute makes the alarm due now; "one" sets it to ring once.
        alarm.setTimes(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        alarm.setRepeatTimes("one");
        alarm.setOpen(true);
        List<AlarmBean> list = new ArrayList<>();
        list.add(alarm);
        PreferenceHelper.getInstance().putString("alarmData", GsonUtils.getInstance().toJson(list));
        // schedule reads alarmData and arms the AlarmManager for the open alarm, which is checked
        // next.
        AlarmReceiver.schedule(app);
        ShadowAlarmManager.ScheduledAlarm armed = alarms.getNextScheduledAlarm();
        assertEquals(alarm.getTimes(), hhmm(armed.triggerAtTime));

        // the alarm manager goes off
        Intent fired = shadowOf(armed.operation).getSavedIntent();
        // The receiver is called directly with the pending intent's saved Intent, as if the alarm
        // had gone off.
        new AlarmReceiver().onReceive(app, fired);
        // The application's shadow records the activity the receiver starts.
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmOutsidActivity.class.getName(), ring.getComponent().getClassName());
        // The bean travels as JSON in the alarmBean string extra.
        assertEquals(alarm.getTimes(), GsonUtils.getInstance().fromJson(ring.getStringExtra("alarmBean"), AlarmBean.class).getTimes());
        // a one-time alarm is off once it rang: nothing else is armed
        assertFalse(stored().get(0).isOpen());
        assertNull(alarms.getNextScheduledAlarm());

        // leaving the screen without stopping snoozes the alarm for five minutes
        ActivityController<AlarmOutsidActivity> screen = Robolectric.buildActivity(AlarmOutsidActivity.class, ring).setup();
        assertEquals("东城区 天气", ((TextView) screen.get().findViewById(R.id.textAlarm)).getText().toString());
        // Tearing the screen down without pressing stop is what should save a snooze.
        screen.pause().stop().destroy();
        // The snooze is expected five minutes after now, compared as HH:mm.
        Calendar five = Calendar.getInstance();
        five.add(Calendar.MINUTE, 5);
        assertEquals(hhmm(five.getTimeInMillis()), hhmm(alarms.getNextScheduledAlarm().triggerAtTime));
    }

    @Test
    public void aStoppedAlarmDoesNotSnoozeAndAnAlarmNotDueOpensNothing() {
        // ClickUtils2 guards the stop button; -1 clears its last click so this tap counts.
        ClickUtils2.lastClickTime = -1;
        // The screen is opened with no alarmBean extra.
        Intent ring = new Intent(app, AlarmOutsidActivity.class);
        ActivityController<AlarmOutsidActivity> screen = Robolectric.buildActivity(AlarmOutsidActivity.class, ring).setup();
        screen.get().findViewById(R.id.alarm_show_stop).performClick();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        // fiveTime stays empty, so no snooze was saved after stopping.
        assertEquals("", PreferenceHelper.getInstance().getString("fiveTime", ""));

        // the receiver going off with no alarm due at this minute opens no screen
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
        // alarmData is still empty from setUp, so no alarm can be due when the receiver runs.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
