/*
 * Opens the calendar screens the way CalendarSDK and their own start methods do, with the
 * "calendar-api" and "sdk" Retrofit domains mapped to a local CalendarServer loaded from a JSON
 * file. Answers arrive on background threads, so tests alternate short sleeps with idling the main
 * looper through settle, or use settleUntil when they can name the state they wait for. follow
 * turns the last started intent into a live activity. Tests then check shown text and the requests
 * the server recorded.
 */
package com.daldato.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldato.calendar.CalendarSDK;
import com.daldato.calendar.toolkit.downloaderhelper.mvp.ApkDownLoadActivity;
import com.daldato.calendar.ui.constellation.ConstellationActivity;
import com.daldato.calendar.ui.huangli.HuangliActivity;
import com.daldato.calendar.ui.index.CalendarIndexActivity;
import com.daldato.calendar.ui.webview.SdkWebViewActivity;
import com.daldato.calendar.widget.CalendarMonthDialog;
import com.daldato.calendar.widget.GregorianLunarCalendarViewButtom;
import com.pelvivel.jk.weabxzl.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CalendarServer;

/** The calendar screens as CalendarSDK opens them, their data from the calendar stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CalendarScreensTest {
    private CalendarServer server;

    @Before
    public void serve() throws Exception {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        // The path is relative to the working directory the tests run in.
        server = CalendarServer.start().loadFile(new File("stubs/standin/calendar-data.json"));
        // RetrofitUrlManager swaps the base URL of requests that name these domains, so both APIs
        // reach the local server.
        RetrofitUrlManager.getInstance().putDomain("calendar-api", server.url());
        RetrofitUrlManager.getInstance().putDomain("sdk", server.url());
    }

    @After
    public void stop() throws Exception {
        server.stop();
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear(); // FileProvider keeps its roots per process
    }

    /** Lets the requests (on background threads) come back to the main thread. */
    private static void settle(long millis) throws InterruptedException {
        // settle(200) makes four passes; each sleeps 50 ms so background requests can finish and
        // then runs the main looper's queued tasks, so a delay that does not divide by 50 rounds
        // up, for example 120 to three passes.
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the main thread run until the answers have come (at most ten seconds). */
    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // Each pass is one settle(50); after 200 passes the method returns without failing and
        // leaves the assertions that follow to report what never arrived.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            settle(50);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T follow(Class<T> type) {
        // Takes the next intent the application started; if none was started, next is null and the
        // check below throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void theIndexOpensOnTodayWithTheSignsFortune() throws Exception {
        CalendarSDK.jumpSdkIndex(RuntimeEnvironment.getApplication());
        CalendarIndexActivity index = follow(CalendarIndexActivity.class);
        // Waits on the fortune text, which comes from the server's answer, rather than on a fixed
        // time.
        settleUntil(() -> text(index, R.id.tv_constellation_desc).contains("红色"));
        // The title is the current month in the yyyy年MM月 pattern, for example 2024年10月 during
        // October 2024, so the expected value is computed at run time.
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date()), index.mTitleBar.centerTitle.getText().toString());
        assertEquals("白羊今日运势 吉", text(index, R.id.tv_constellation_label));
        assertEquals("幸运颜色：红色 幸运数字：7 幸运方位：东南", text(index, R.id.tv_constellation_desc));
        assertTrue(server.requests().contains("GET /fortune/simple?signs=baiyang"));
    }

    @Test
    public void theTwentiethOfAprilIsTaurus() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.APRIL, 20);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConstellationActivity.class);
        // Calendar is Serializable, so the whole date goes as the "calendar" extra; only year,
        // month and day were set, so the time of day stays the current one.
        intent.putExtra("calendar", day);
        ConstellationActivity sign = Robolectric.buildActivity(ConstellationActivity.class, intent).setup().get();
        // Waits until any fortune request has been made; for April 20 the sign is 金牛, and its
        // request carries signs=jinniu.
        settleUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("GET /fortune/simple")));
        assertEquals("金牛", sign.titleBar.centerTitle.getText().toString());
        assertTrue(server.requests().contains("GET /fortune/simple?signs=jinniu"));
    }

    @Test
    public void theSdksStartKeepsTheServerItIsSetTo() throws Exception {
        // Set before init and cleared in finally, so the property does not leak into tests that
        // run later in the same JVM.
        System.setProperty("server.url.sdk", server.url());
        try {
            CalendarSDK.init(RuntimeEnvironment.getApplication(), "28888", new com.daldato.calendar.SdkConfiguration.Builder().build());
            CalendarIndexActivity index = Robolectric.buildActivity(CalendarIndexActivity.class).setup().get();
            settleUntil(() -> text(index, R.id.tv_card_operation_desc).length() > 0);
            assertEquals("下载日历APP，查看更多吉日", text(index, R.id.tv_card_operation_desc));
        } finally {
            System.clearProperty("server.url.sdk");
        }
    }

    @Test
    public void anOperationEntryOfTheIndexOpensItsWebPage() throws Exception {
        CalendarIndexActivity index = Robolectric.buildActivity(CalendarIndexActivity.class).setup().get();
        RecyclerView entries = index.findViewById(R.id.rv_operator_location);
        // RecyclerView creates child views only during layout, so once the entries arrive the list
        // is measured and laid out at exactly 720 by 400; without that, getChildAt(0) would be
        // null.
        settleUntil(() -> entries.getAdapter().getItemCount() > 0);
        entries.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        entries.layout(0, 0, 720, 400);
        entries.getChildAt(0).performClick();
        SdkWebViewActivity page = follow(SdkWebViewActivity.class);
        assertEquals("吉日查询", page.mTitleBar.centerTitle.getText().toString());
        assertEquals("about:blank", shadowOf(page.mLoadingWebView).getLastLoadedUrl());
    }

    @Test
    public void aPhoneLinkOfAWebPageDialsItsNumber() throws Exception {
        SdkWebViewActivity.startWebActivity(Robolectric.setupActivity(Activity.class), "吉日查询", "about:blank");
        SdkWebViewActivity page = follow(SdkWebViewActivity.class);
        // Calls the client directly: true means the WebView does not load the tel: link itself,
        // and the dial intent it started must carry the same number.
        assertTrue(shadowOf(page.mLoadingWebView).getWebViewClient().shouldOverrideUrlLoading(page.mLoadingWebView, "tel:4008001234"));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void aWebPageThatFailedShowsAgainAfterItsRetry() throws Exception {
        SdkWebViewActivity.startWebActivity(Robolectric.setupActivity(Activity.class), "吉日查询", "about:blank");
        SdkWebViewActivity page = follow(SdkWebViewActivity.class);
        // Feeds the title callback by hand, as a loaded page would report it; this title makes the
        // page show its error view.
        shadowOf(page.mLoadingWebView).getWebChromeClient().onReceivedTitle(page.mLoadingWebView, "网页无法打开");
        assertEquals(View.VISIBLE, page.mEmptyErrorView.getVisibility());
        page.mEmptyErrorView.buttonView.performClick();
        // the page loads again: the error view leaves it
        assertEquals(View.GONE, page.mEmptyErrorView.getVisibility());
    }

    /** Picks a day in the month dialog that the index's title opens. */
    private static void pick(CalendarIndexActivity index, int year, int month, int day) throws Exception {
        index.mTitleBar.centerTitle.performClick();
        ViewGroup content = index.findViewById(android.R.id.content);
        // The dialog is added as the last child of the content frame, so that is where it is
        // found.
        CalendarMonthDialog dialog = (CalendarMonthDialog) content.getChildAt(content.getChildCount() - 1);
        GregorianLunarCalendarViewButtom wheels = dialog.calendarView;
        // Months count from 1 here: 10 is October, as the title 2024年10月 checked after the pick
        // shows.
        wheels.yearPicker.setValue(year);
        wheels.monthPicker.setValue(month);
        wheels.dayPicker.setValue(day);
        // NumberPicker.setValue does not call the change listener, so the listener is called by
        // hand; 1 is only the old value passed along.
        shadowOf(wheels.dayPicker).getOnValueChangeListener().onValueChange(wheels.dayPicker, 1, day);
        dialog.findViewById(R.id.button_get_data).performClick();
        settle(200);
    }

    @Test
    public void aDayPickedInAnotherMonthShowsItsLunarDateAndFestival() throws Exception {
        CalendarIndexActivity index = Robolectric.buildActivity(CalendarIndexActivity.class).setup().get();
        pick(index, 2024, 10, 1);
        assertEquals("2024年10月", index.mTitleBar.centerTitle.getText().toString());
        assertEquals("国庆节", text(index, R.id.tv_current_day_festival));
        assertEquals("农历八月廿九", text(index, R.id.tv_current_day_label));
        assertEquals("甲辰年 癸酉月 戊戌日", text(index, R.id.tv_current_day_fortune));

        // A second pick in the same activity, into the next year, checks that the shown day
        // follows every pick and not just the first.
        pick(index, 2025, 1, 29);
        assertEquals("2025年01月", index.mTitleBar.centerTitle.getText().toString());
        assertEquals("春节", text(index, R.id.tv_current_day_festival));
        assertEquals("农历正月初一", text(index, R.id.tv_current_day_label));
    }

    @Test
    public void theAlmanacOfAChosenDay() throws Exception {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.FEBRUARY, 10);
        CalendarSDK.jumpHuangli(RuntimeEnvironment.getApplication(), day.getTime());
        HuangliActivity almanac = follow(HuangliActivity.class);
        settle(500);
        assertEquals("农历正月初一", text(almanac, R.id.tv_title_h_data));
        assertTrue(text(almanac, R.id.luncarGanzhiTv).endsWith("春节"));
        assertEquals("冲狗(戊戌)煞南", text(almanac, R.id.tv_cs));
        assertEquals("甲子", text(almanac, R.id.tv_time_zi_title));
        assertEquals("乙亥", text(almanac, R.id.tv_time_hai_title));
    }

    @Test
    public void theAlmanacKeepsTheTriggerPositionsOfItsCategory() throws Exception {
        Robolectric.buildActivity(HuangliActivity.class).setup();
        // The wait ends once any value is stored under trigger_native; that value must then name
        // nativeCalendarMask.
        settleUntil(() -> unnamed.PreferenceStore.getString("trigger_native", null) != null);
        assertTrue(String.valueOf(unnamed.PreferenceStore.getString("trigger_native", null)).contains("nativeCalendarMask"));
    }

    @Test
    public void theAlmanacOpensAgainAfterATriggerAnswerWithoutData() throws Exception {
        // The server answers with a success code and null data; the first almanac still stores a
        // value under trigger_native, and a second almanac opened after it must keep its lock mask
        // hidden.
        server.putJson("/trigger/position", "{\"code\":0,\"msg\":\"success\",\"data\":null}");
        Robolectric.buildActivity(HuangliActivity.class).setup();
        settleUntil(() -> unnamed.PreferenceStore.getString("trigger_native", null) != null);
        HuangliActivity again = Robolectric.buildActivity(HuangliActivity.class).setup().get();
        assertEquals(View.GONE, again.lay_lock_mask.getVisibility());
    }

    @Test
    public void theAlmanacsDownloadLinkRunsTheDownloadToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric treats permissions as denied until they are granted, so storage access is
        // granted before the download flow starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HuangliActivity almanac = Robolectric.buildActivity(HuangliActivity.class).setup().get();
        // downloadConfigData is set once the download configuration has come back, and the mask's
        // wording is checked only after that.
        settleUntil(() -> almanac.downloadConfigData != null);
        assertEquals("下载日历APP，查看更多", text(almanac, R.id.tv_lock_mask));
        almanac.findViewById(R.id.tv_lock_mask_button_layout).performClick();

        ApkDownLoadActivity download = follow(ApkDownLoadActivity.class);
        download.findViewById(R.id.down_start_button).performClick();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The download runs on background threads; the content intent of its notification, sent
        // below, starts the installer's ACTION_VIEW activity.
        settleUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        done.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(server.requests().contains("GET /app.apk"));
        // After the download, the mask text shows the install wording in place of the download
        // wording that tv_lock_mask showed before.
        assertEquals("安装日历APP，查看更多", unnamed.DownloadHelper2.getMaskText(almanac, null));
    }
}
