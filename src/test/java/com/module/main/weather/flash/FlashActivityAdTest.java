/*
 * Drives the splash screen against a local ad server that answers the ad SDK's requests, covering
 * the cold-start splash ad and the full-screen interstitial. Setup marks the user as having agreed
 * to the protocol and seen the guide. It then points the SDK's link URL at the server and
 * initializes the SDK before any activity is built, and teardown undoes each of these steps. Each
 * test loads the server with one ad entry, builds the splash, and polls with await until the ad's
 * view shows up. It then dismisses the ad and checks that MainActivity is started only after that.
 */
package com.module.main.weather.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Supplier;

import cn.jiguang.ads.base.global.JAdGlobal;
import cn.jiguang.ads.core.AdCoreManager;

import com.component.jad.JadInitializer;
import com.module.main.weather.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AdServer;
import unnamed.AppConstants;
import unnamed.PreferenceHelper;

/** The splash of a returning user with an ad entry for the cold-start position, answered through the ad SDK. */
@RunWith(RobolectricTestRunner.class)
public class FlashActivityAdTest {
    /**
     * Started anew in each setup; a test must load its answer before building the splash, which
     * requests ads as it starts.
     */
    private AdServer server;

    @Before
    public void returningUserWithAnAdServer() throws Exception {
        // Granted up front so the splash does not stop to ask for storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both flags true the splash skips the protocol dialog and the guide and goes
        // straight to its ads.
        PreferenceHelper.getInstance().putBoolean("user_click_protocol", true);
        PreferenceHelper.getInstance().putBoolean(AppConstants.PreferenceKeys.FIRST_SHOW_GUIDE_KEY, true);
        server = AdServer.start();
        // Must be in the SDK's global bundle before initialize runs, so the SDK sends its requests
        // to the local server.
        JAdGlobal.getBundle().putString(AdCoreManager.LINK_URL, server.url());
        JadInitializer.initialize(RuntimeEnvironment.getApplication());
        // Runs what the SDK's initialization posted to the main looper before the first splash is
        // built.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Each value set in setup is reverted here, so a later test class starts from a first
        // launch with no ad server configured.
        JAdGlobal.getBundle().remove(AdCoreManager.LINK_URL);
        server.stop();
        PreferenceHelper.getInstance().putBoolean("user_click_protocol", false);
        PreferenceHelper.getInstance().putBoolean(AppConstants.PreferenceKeys.FIRST_SHOW_GUIDE_KEY, false);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null when none does; contentEquals also matches styled CharSequence text.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the main looper and the ad server's answers run until what is looked for comes (or 3 s pass). */
    private static <T> T await(Supplier<T> what) throws InterruptedException {
        T found = null;
        // 150 rounds of 20 ms give the 3 s limit; the real sleep leaves the server's threads time
        // to answer. On timeout found stays null, which the caller's assertNotNull reports.
        for (int i = 0; i < 150 && found == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            found = what.get();
        }
        return found;
    }

    @Test
    public void theSplashAdIsShownAndItsSkipGoesOnToMain() throws Exception {
        server.load("{\"ads\": [{\"position\": \"jike_start_cold\", \"id\": \"s1\", \"title\": \"Spring sale\","
                + " \"image\": \"" + server.url() + "/s1.png\", \"landing\": \"https://example.org/sale\"}]}");
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        // The splash ad is drawn into flAdsLayout, so the skip label appearing there means the ad
        // arrived.
        TextView skip = await(() -> findText(flash.flAdsLayout, "跳过"));
        assertNotNull(skip);
        // The ad's title from the loaded entry shows that the view was built from the server's
        // answer.
        assertNotNull(findText(flash.flAdsLayout, "Spring sale"));
        // Nothing may be started while the splash ad is still on screen.
        assertNull(shadowOf(flash).getNextStartedActivity());

        skip.performClick();
        // the interstitial asked next (jike_start_cold_fullinsert) gets the server's "no ad" first
        Intent main = await(() -> shadowOf(flash).getNextStartedActivity());
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The splash finishes itself once it hands over to the main page.
        assertTrue(flash.isFinishing());
    }

    @Test
    public void theInterstitialIsShownOverTheSplashAndItsCloseGoesOnToMain() throws Exception {
        server.load("{\"ads\": [{\"position\": \"jike_start_cold_fullinsert\", \"id\": \"i1\", \"title\": \"Winter sale\","
                + " \"image\": \"" + server.url() + "/i1.png\", \"landing\": \"https://example.org/sale\"}]}");
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        // The interstitial is shown in a dialog, so the search runs in the latest dialog's decor
        // view; until a dialog exists the supplier returns null and await keeps polling.
        TextView close = await(() -> ShadowDialog.getLatestDialog() == null ? null
                : findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "关闭"));
        assertNotNull(close);
        // The interstitial holds back the main page until it is closed.
        assertNull(shadowOf(flash).getNextStartedActivity());

        close.performClick();
        // This path expects the main page to start from the main looper alone once the
        // interstitial is closed, so one idle replaces polling.
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(flash).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
