/*
 * Checks how DispatcherActivity routes a widget tap, depending on the stored "user_click_protocol"
 * flag. Before consent the tap goes to FlashActivity; after consent it goes to MainActivity, with
 * the source replaced and the index kept. Both cases run in one test, which clears the flag at the
 * end so later tests see a first launch.
 */
package com.module.main.weather.modules.desktoptools.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.module.main.weather.flash.FlashActivity;
import com.module.main.weather.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceHelper;

/** Widget taps go through DispatcherActivity: to the splash until the user has agreed, else to their page. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherActivityTest {

    /**
     * Builds the intent a widget tap sends: the tap's source and the index of the item tapped.
     */
    private static Intent tap(String source, int index) {
        return new Intent(RuntimeEnvironment.getApplication(), DispatcherActivity.class)
                .putExtra(DispatcherActivity.KEY_SOURCE, source)
                .putExtra(DispatcherActivity.KEY_INDEX, index);
    }

    @Test
    public void aTapBeforeConsentOpensTheSplashAndAfterItTheDayOfTheForecast() {
        PreferenceHelper.getInstance().putBoolean("user_click_protocol", false);
        // Only create() is run, since the routing takes place during creation.
        DispatcherActivity beforeConsent = Robolectric.buildActivity(DispatcherActivity.class,
                tap(DispatcherActivity.goToMainActivity, 2)).create().get();
        assertEquals(FlashActivity.class.getName(), shadowOf(beforeConsent).getNextStartedActivity().getComponent().getClassName());
        // The dispatcher finishes right after it forwards the tap.
        assertTrue(beforeConsent.isFinishing());

        PreferenceHelper.getInstance().putBoolean("user_click_protocol", true);
        DispatcherActivity afterConsent = Robolectric.buildActivity(DispatcherActivity.class,
                tap(DispatcherActivity.goToMainActivity, 2)).create().get();
        Intent main = shadowOf(afterConsent).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The forwarded source is replaced by fromDispatcherActivity while the index 2 is passed
        // on as given; the -1 default would expose a missing extra.
        assertEquals(DispatcherActivity.fromDispatcherActivity, main.getStringExtra(DispatcherActivity.KEY_SOURCE));
        assertEquals(2, main.getIntExtra(DispatcherActivity.KEY_INDEX, -1));
        assertTrue(afterConsent.isFinishing());
        PreferenceHelper.getInstance().putBoolean("user_click_protocol", false);
    }
}
