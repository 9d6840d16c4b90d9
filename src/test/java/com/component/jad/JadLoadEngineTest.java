package com.component.jad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.core.AdCoreManager;
import cn.jiguang.ads.core.DownloadEntry;
import cn.jiguang.ads.core.DownloadServiceHelper;
import cn.jiguang.ads.core.SwipeWebView;
import cn.jiguang.ads.core.WebActivityController;

import com.component.jad.callback.JadLoadCallback;
import com.jess.arms.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.AdServer;

/**
 * The home page's ad position ("jike_home_left"), loaded as the app starts the ad SDK and asks it
 * (JadInitializer, JadLoadEngine), answered by the ad stand-in server through the SDK's link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class JadLoadEngineTest {
    private AdServer server;
    private Activity activity;
    private FrameLayout container;
    private JadResult loaded;
    private String failureCode;
    private boolean exposed;
    private View clicked;

    @Before
    public void setUp() throws Exception {
        server = AdServer.start();
        JAdGlobal.getBundle().putString(AdCoreManager.LINK_URL, server.url());
        JadInitializer.initialize(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void tearDown() {
        JAdGlobal.getBundle().remove(AdCoreManager.LINK_URL);
        server.stop();
    }

    private void load() throws InterruptedException {
        JadLoadEngine.loadAd(container, "jike_home_left", new JadLoadCallback() {
            @Override
            public void clicked(View view) {
                clicked = view;
            }

            @Override
            public void loadSucceed(FrameLayout jadContainer, JadResult jadResult) {
                loaded = jadResult;
            }

            @Override
            public void failure(String message, String code) {
                failureCode = code;
            }

            @Override
            public void renderSucceed() {
                exposed = true;
            }
        });
        for (int i = 0; i < 100 && loaded == null && failureCode == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
    }

    @Test
    public void anAdEntryIsShownExposedAndOpensItsPageOnClick() throws Exception {
        server.load("{\"ads\": [{\"position\": \"jike_home_left\", \"id\": \"ad1\", \"title\": \"Spring sale\","
                + " \"content\": \"Half price\", \"image\": \"" + server.url() + "/ad1.png\","
                + " \"landing\": \"https://example.org/sale\"}]}");
        load();

        assertNotNull(loaded);
        assertEquals("Spring sale", loaded.title);
        assertEquals("Half price", loaded.content);
        assertEquals(server.url() + "/ad1.png", loaded.imageUrl);

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(exposed);

        long t = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(container, clicked);
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("https://example.org/sale", String.valueOf(opened.getData()));
    }

    @Test
    public void anApkAdIsDownloadedFromTheServerOnClick() throws Exception {
        byte[] apk = "PK\u0003\u0004 an APK's bytes".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        server.putFile("/game.apk", apk);
        server.load("{\"ads\": [{\"position\": \"jike_home_left\", \"id\": \"apk1\", \"title\": \"Weather game\","
                + " \"image\": \"" + server.url() + "/apk1.png\", \"apk\": \"" + server.url() + "/game.apk\","
                + " \"package\": \"org.example.game\"}]}");
        load();
        assertNotNull(loaded);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        long t = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        if (ask != null && ask.isShowing()) {
            // not on Wi-Fi: the SDK asks before it downloads
            ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        Intent command = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(command);
        Robolectric.buildService(com.component.jad.service.JadService.class, command).create().startCommand(0, 1);

        // The SDK names the file by a digest whose algorithm is one of its hidden strings (empty
        // here), so the install step doesn't find it again: the download is checked.
        java.io.File dir = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir("JAdDownload"), "JAdDownload");
        java.io.File[] files = null;
        for (int i = 0; i < 200 && (files == null || files.length == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
            files = dir.listFiles((d, name) -> new java.io.File(d, name).length() == apk.length);
        }
        assertTrue(server.requests().contains("GET /game.apk"));
        // the SDK's download notification (its own layout) shows the download
        android.app.NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        for (int i = 0; i < 100 && Shadows.shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        assertEquals("Weather game", Shadows.shadowOf(manager).getAllNotifications().get(0).extras.getString(android.app.Notification.EXTRA_TITLE));
        assertNotNull(files);
        assertEquals(1, files.length);
        assertEquals(new String(apk, java.nio.charset.StandardCharsets.UTF_8),
                new String(java.nio.file.Files.readAllBytes(files[0].toPath()), java.nio.charset.StandardCharsets.UTF_8));
    }

    @Test
    public void cancellingAWaitingApkDownloadKeepsTheOthersWaiting() throws Exception {
        DownloadServiceHelper downloads = DownloadServiceHelper.getInstance();
        Handler worker = downloads.handler;
        // the helper's messages wait on the main looper: only the cancel itself runs
        downloads.handler = downloads.new DownloadMessageHandler(Looper.getMainLooper());
        try {
            // two APK ads the user let wait (mobile data: "cancel"), then one of them cancelled
            DownloadEntry first = new DownloadEntry().setDownloadUrl(server.url() + "/first.apk");
            DownloadEntry second = new DownloadEntry().setDownloadUrl(server.url() + "/second.apk");
            first.status = 1;
            second.status = 1;
            downloads.addDownload(activity, first);
            downloads.addDownload(activity, second);
            downloads.cancelDownload(activity, first);

            assertTrue(downloads.waitingQueue.contains(second));
        } finally {
            downloads.handler.removeCallbacksAndMessages(null);
            downloads.handler = worker;
            downloads.waitingQueue.clear();
        }
    }

    @Test
    public void aLongSidewaysSwipeThatDriftsDownIsReportedAsLeft() {
        int[] direction = {-1};
        SwipeWebView webView = new SwipeWebView(activity, null, (context, swiped, ad) -> direction[0] = swiped);
        long now = SystemClock.uptimeMillis();
        webView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 320, 100, 0));
        webView.onTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 40, 170, 0));

        assertEquals(3, direction[0]);
    }

    @Test
    public void progressBeforeTheAdPageHasATitleKeepsTheTitleBar() {
        WebActivityController controller = new WebActivityController();
        controller.titleView = new TextView(activity);
        controller.titleView.setText("冬日暖阳");
        controller.updateTitle(new WebView(activity));

        assertEquals("冬日暖阳", controller.titleView.getText().toString());
    }

    @Test
    public void noAdForThePositionFailsWithTheServiceCode() throws Exception {
        load();

        assertNull(loaded);
        assertEquals("8007", failureCode);
    }

    @Test
    public void aRequestWithoutAnAnswerTimesOut() throws Exception {
        // The link reaches a path the server doesn't serve: the request fails and nothing answers.
        JAdGlobal.getBundle().putString(AdCoreManager.LINK_URL, server.url() + "/elsewhere");
        load();
        assertNull(failureCode);

        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(loaded);
        assertEquals("7006", failureCode);
    }
}
