/*
 * Tests LottieManager, which shows the background for an UpdateBgEntity: a Lottie animation when
 * the sky has one and an animation pack path is stored, otherwise a still picture. The pack path
 * is a preference that points at a TemporaryFolder. sky() builds the entities, and waitFor()
 * sleeps and runs the main looper until a view's composition has loaded, because loading finishes
 * after updateBackground returns. Each test builds its manager on a fresh activity.
 */
package com.quatatec.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.weatheranim.bean.UpdateBgEntity;
import com.quatatec.anim.handler.LottieManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import unnamed.PreferenceHelper;

/** The animated background: the animation of the weather now plays, and a new weather swaps sets. */
@RunWith(RobolectricTestRunner.class)
public class LottieManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        ARouter.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The downloaded animation pack that switches the animations on (empty: the bundled ones play). */
    private void animationPack(boolean downloaded) {
        // true stores the folder's path with a trailing slash; false stores a blank path.
        PreferenceHelper.getInstance().putString("lottie_bg_file_local_path_name",
                downloaded ? folder.getRoot().getPath() + "/" : "");
    }

    private static UpdateBgEntity sky(String skycon) {
        UpdateBgEntity entity = new UpdateBgEntity();
        entity.skycon = skycon;
        // Every sky these tests pass has animStatus 2.
        entity.animStatus = 2;
        return entity;
    }

    private static void waitFor(LottieAnimationView view) throws InterruptedException {
        // At most 500 rounds of 20 ms sleep plus 20 ms of looper time, about ten seconds of real
        // waiting. It gives up without failing, so the caller's check on the composition fails
        // instead.
        for (int i = 0; i < 500 && view.getComposition() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void theWeatherNowPicksItsAnimationAndANewWeatherSwapsSets() throws Exception {
        animationPack(true);
        LottieManager manager = new LottieManager(activity);
        manager.updateBackground(sky("CLEAR_DAY"));
        // The skycon is lower-cased to give the animation name, "CLEAR_DAY" to "clear_day".
        assertEquals("clear_day", manager.lowerSkycon);
        waitFor(manager.gyroLottieView);
        // The loaded composition is 100 wide.
        assertEquals(100, manager.gyroLottieView.getComposition().getBounds().width());
        assertEquals(View.VISIBLE, manager.lottieContainer.getVisibility());

        // A second weather loads into gyroLottieViewSecond and sets isSwapped, so the two views
        // take turns; STORM_RAIN maps to "heavy_rain_day".
        manager.updateBackground(sky("STORM_RAIN"));
        assertEquals("heavy_rain_day", manager.lowerSkycon);
        assertTrue(manager.isSwapped);
        waitFor(manager.gyroLottieViewSecond);
        assertNotNull(manager.gyroLottieViewSecond.getComposition());
    }

    @Test
    public void aStaticSkyOrNoAnimationPackPlaysNothing() throws Exception {
        animationPack(true);
        LottieManager manager = new LottieManager(activity);
        manager.updateBackground(sky("CLOUDY"));
        // CLOUDY is a static sky: the manager stops, picks no animation name and shows a still
        // drawable in firstBgView.
        assertTrue(manager.isStopped);
        assertNull(manager.lowerSkycon);
        assertEquals(View.VISIBLE, manager.firstBgView.getVisibility());
        assertNotNull(manager.firstBgView.getDrawable());

        // With a blank pack path, even an animated sky picks no animation name, and gyroLottieView
        // does not play.
        animationPack(false);
        LottieManager off = new LottieManager(activity);
        off.updateBackground(sky("CLEAR_DAY"));
        assertNull(off.lowerSkycon);
        assertFalse(off.gyroLottieView.isAnimating());
    }
}
