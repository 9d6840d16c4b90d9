/*
 * Checks that ActivityTracker, once registered on the application, keeps the live activities in
 * creation order and drops an activity from that list when the activity is destroyed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Test
    public void recordsActivitiesInCreationOrderAndDropsDestroyedOnes() {
        ActivityTracker.register(RuntimeEnvironment.getApplication());
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();

        assertEquals(2, ActivityTracker.callbacks.activities.size());
        assertEquals(second.get(), ActivityTracker.callbacks.activities.getLast());

        // Destroying the second activity must shrink the list to one entry and leave the first
        // activity as its last.
        second.destroy();
        assertEquals(1, ActivityTracker.callbacks.activities.size());
        assertEquals(first.get(), ActivityTracker.callbacks.activities.getLast());
    }
}
