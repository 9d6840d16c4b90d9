/*
 * Runs the first launch of the app from the splash screen: the protocol dialog, accepting or
 * declining it, then the guide and the main tabs. Setup grants storage and resets the stored flags
 * so each test starts as a first launch, and teardown clears the agreement again. Tests reach
 * dialogs through ShadowDialog.getLatestDialog and started activities through the activity
 * shadow's getNextStartedActivity. They idle the main looper after each click, so the work that
 * click posted runs before the checks.
 */
package com.module.main.weather.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.module.main.weather.main.activity.MainActivity;
import com.module.main.weather.modules.introduction.IntroductionActivity;
import com.pelvivel.jk.weabxzl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConstants;
import unnamed.PreferenceHelper;

/** The start of the app, through MainApp as the manifest names it. */
@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

    @Before
    public void firstInstallWithStorageGranted() {
        // Granted so the splash does not pause on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PreferenceHelper keeps the preferences it opened first for the whole JVM: start each
        // test as a first launch
        PreferenceHelper.getInstance().putBoolean("user_click_protocol", false);
        PreferenceHelper.getInstance().putBoolean(AppConstants.PreferenceKeys.FIRST_SHOW_GUIDE_KEY, false);
        // Both further flags are cleared along with the others, so every test begins from the same
        // stored state.
        PreferenceHelper.getInstance().putBoolean("frist", false);
        PreferenceHelper.getInstance().putBoolean("AreaCodeMapsDateBaseCopy", false);
    }

    @After
    public void notAgreedForTheNextTests() {
        PreferenceHelper.getInstance().putBoolean("user_click_protocol", false);
    }

    /**
     * Runs every task queued on the main looper up to the current time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void acceptingTheProtocolLeadsToTheMainTabsAndIsNotAskedAgain() {
        // setup() takes the splash through create, start and resume, where the protocol dialog is
        // shown.
        ActivityController<FlashActivity> flash = Robolectric.buildActivity(FlashActivity.class).setup();
        idle();
        Dialog protocol = ShadowDialog.getLatestDialog();
        assertTrue(protocol.isShowing());

        protocol.findViewById(R.id.tv_regular_positive).performClick();
        idle();
        // Accepting stores the agreement at once, before anything else happens.
        assertTrue(PreferenceHelper.getInstance().getBoolean("user_click_protocol", false));
        // the first start copies the area-code database on a worker thread before going on
        Intent guide = null;
        // Polls for up to 100 rounds of 50 ms. If nothing is started, guide stays null and the
        // getComponent call below fails.
        for (int i = 0; i < 100 && guide == null; i++) {
            SystemClock.sleep(50);
            idle();
            guide = shadowOf(flash.get()).getNextStartedActivity();
        }
        // The database file is checked only after the guide is started, which shows the copy
        // finished before the splash moved on.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("AreaCodeMaps.db").length() > 0);
        assertEquals(IntroductionActivity.class.getName(), guide.getComponent().getClassName());

        // The guide is built from the splash's own intent, so it gets whatever extras the splash
        // passed.
        ActivityController<IntroductionActivity> intro = Robolectric.buildActivity(IntroductionActivity.class, guide).setup();
        intro.get().findViewById(R.id.btn_introduction_start).performClick();
        Intent main = shadowOf(intro.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        assertTrue(mainActivity.navigationController.getItemCount() >= 2);
        // At least two tabs are expected, with the first one selected on arrival.
        assertEquals(0, mainActivity.navigationController.getSelected());
        // the last tab's page is found when it is chosen, so it is told to load its data
        int last = mainActivity.navigationController.getItemCount() - 1;
        mainActivity.navigationController.setSelect(last);
        assertNotNull(mainActivity.mBaseFragmentPagerAdapter.getPrimaryItem(last));

        // Forgets the dialogs recorded so far, so getLatestDialog below can only return one shown
        // by the second splash.
        ShadowDialog.reset();
        ActivityController<FlashActivity> second = Robolectric.buildActivity(FlashActivity.class).setup();
        idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        // With the agreement stored, a second launch shows no protocol dialog, or at least none
        // that is still showing.
        assertTrue(shown == null || !shown.isShowing());
        // The second launch moves on by itself.
        assertNotNull(shadowOf(second.get()).getNextStartedActivity());
    }

    @Test
    public void decliningTheProtocolTwiceClosesTheSplash() {
        ActivityController<FlashActivity> flash = Robolectric.buildActivity(FlashActivity.class).setup();
        idle();
        // The first decline does not close the splash; a second, holding dialog is shown instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_regular_negative).performClick();
        idle();
        Dialog detain = ShadowDialog.getLatestDialog();
        assertTrue(detain.isShowing());
        detain.findViewById(R.id.tv_regular_negative).performClick();
        idle();
        // The second decline closes the splash without storing agreement or starting any other
        // screen.
        assertTrue(flash.get().isFinishing());
        assertFalse(PreferenceHelper.getInstance().getBoolean("user_click_protocol", false));
        assertNull(shadowOf(flash.get()).getNextStartedActivity());
    }
}
