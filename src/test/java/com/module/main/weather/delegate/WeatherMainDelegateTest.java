/*
 * Exercises the upgrade check of the WeatherMainService that ARouter finds at
 * /weatherMain/service, with the upgrade server's address passed as the server.url.upgrade system
 * property and cleared after each test. The listener turns its two dialog-state callbacks into
 * strings in told, so a test waits for the first one and then compares the whole list. One test
 * goes through DialogManager's ordered task queue: once the protocol task is finished, the upgrade
 * check runs, shows an AlertDialog and leaves the queue when declined. The other two call
 * checkUpgrade directly, once against a record of an equal version and once against a stopped
 * server.
 */
package com.module.main.weather.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.weather.main.service.WeatherMainService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogManager;
import unnamed.DialogStateListener;
import weatherserver.WeatherStandIn;

/** The main service's upgrade check against the upgrade server's stand-in (the weather stand-in's upgrade entry). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherMainDelegateTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/upgrade-records.json");

    /**
     * Filled by the listener in callback order; comparing it with List.of demands exactly one
     * callback.
     */
    private final List<String> told = new ArrayList<>();
    private final DialogStateListener listener = new DialogStateListener() {
        @Override
        public void onDialogNotShowOrDismiss() {
            told.add("no dialog");
        }

        @Override
        public void onShowNew() {
            told.add("new version");
        }
    };

    @After
    public void tearDown() {
        System.clearProperty("server.url.upgrade");
    }

    /**
     * Initialises ARouter on every call, then looks the service up by its path and casts it.
     */
    private WeatherMainService main() {
        ARouter.init(RuntimeEnvironment.getApplication());
        return (WeatherMainService) ARouter.getInstance().build("/weatherMain/service").navigation();
    }

    @Test
    public void theHomeQueuesUpgradeCheckOffersTheNewerVersion() throws Exception {
        // Set before the service or dialogs are created, so the upgrade request goes to the rule's
        // server.
        System.setProperty("server.url.upgrade", weather.server().url());
        main(); // ARouter started
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Clearing the static instance lets getInstance return a new manager instead of one
        // holding tasks from an earlier test.
        DialogManager.instance = null;
        DialogManager dialogs = DialogManager.getInstance();
        dialogs.setActivity(page);

        dialogs.removeAndShowNext(dialogs.protocolOrder); // protocol done: on to the upgrade check
        // Polls until the newest dialog is an AlertDialog, which is the upgrade offer.
        WeatherStandIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // While the offer is showing, its task heads the queue: tasks is ordered by key, and the
        // upgrade check's order value is the smallest key left.
        assertEquals((Integer) dialogs.upgradeCheckOrder, dialogs.tasks.firstKey());
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 下次提醒
        // Declining removes the check's task; after that the head key is larger, so the queue has
        // moved on to a later task.
        WeatherStandIn.waitFor(() -> !dialogs.tasks.containsKey(dialogs.upgradeCheckOrder));
        assertTrue(dialogs.tasks.firstKey() > dialogs.upgradeCheckOrder);
    }

    @Test
    public void aManualCheckWithNoNewerVersionSaysSo() throws Exception {
        System.setProperty("server.url.upgrade", weather.server().url());
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the installed version is the server's latest
        java.io.File data = java.io.File.createTempFile("upgrade", ".json");
        java.nio.file.Files.writeString(data.toPath(), "{\"upgrade\": {\"versionCode\": 0, \"versionName\": \"1.0\"}}");
        // loadFile gives the server this single upgrade record for the check that follows.
        weather.server().loadFile(data);

        // With the flag set to true, a check that finds nothing newer both tells the listener and
        // shows a toast.
        main().checkUpgrade(page, true, listener);
        WeatherStandIn.waitFor(() -> !told.isEmpty());

        assertEquals(List.of("no dialog"), told);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUpgradeCheckWithoutTheServerShowsNoDialog() throws Exception {
        // The server is stopped before its URL is read, so the property still holds its address
        // but the request finds no server there.
        weather.server().stop();
        System.setProperty("server.url.upgrade", weather.server().url());
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        main().checkUpgrade(page, true, listener);
        WeatherStandIn.waitFor(() -> !told.isEmpty());

        assertEquals(List.of("no dialog"), told);
        // The failed check reaches the listener only, and no toast is shown.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
