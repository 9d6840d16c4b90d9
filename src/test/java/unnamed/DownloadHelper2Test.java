/*
 * Walks DownloadHelper2 through an app's three states on a single activity. With no saved APK,
 * downloadOrInstall starts ApkDownLoadActivity. Once a file sits at the path ApkFileUtils derives
 * from the configured MD5, it starts an install intent. Once the package is installed with a
 * launcher activity, it starts that app. Robolectric's ShadowActivity records each started intent
 * for getNextStartedActivity, and ShadowPackageManager supplies the installed package.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.daldato.calendar.repository.bean.DownloadConfigData;
import com.daldato.calendar.toolkit.downloaderhelper.mvp.ApkDownLoadActivity;
import com.daldato.calendar.toolkit.downloaderhelper.utils.ApkFileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelper2Test {

    @After
    public void forgetFileProviderRoots() throws Exception {
        // Reads FileProvider's private static sCache by reflection and empties it, so the next
        // test resolves its roots against its own application rather than this one's.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear(); // FileProvider keeps its roots per process
    }

    @Test
    public void theLinkOffersTheDownloadThenInstallsTheDownloadedApkThenOpensTheInstalledApp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadConfigData config = new DownloadConfigData();
        config.packageName = "com.example.calendarapp";
        // The URL points at port 1 of the loopback address and is never fetched: the first call
        // only records an intent to ApkDownLoadActivity.
        config.downloadUrl = "http://127.0.0.1:1/app.apk";
        File probe = File.createTempFile("apk", ".bin");
        Files.write(probe.toPath(), "apk".getBytes(StandardCharsets.UTF_8));
        // The probe's MD5 becomes config.md5Code, so copying the probe later to the path derived
        // from that MD5 gives a saved file whose content matches it.
        config.md5Code = ApkFileUtils.getFileMd5(probe);

        DownloadHelper2.downloadOrInstall(activity, null, config);
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApkDownLoadActivity.class.getName(), offer.getComponent().getClassName());
        // Before any file is saved, getPackageStatus reports the package missing.
        assertEquals(PackageStatus.PAGEAGE_NON_EXISTENT, DownloadHelper2.getPackageStatus(activity, null));

        Files.copy(probe.toPath(), ApkFileUtils.getSavePathByTag(activity, config.md5Code).toPath());
        assertEquals(PackageStatus.PAGEAGE_EXISTENT, DownloadHelper2.getPackageStatus(activity, null));
        DownloadHelper2.downloadOrInstall(activity, null, config);
        // On the second call the saved file is found, and the started intent is typed as an
        // Android package archive, which is the install step.
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());

        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        PackageInfo installed = new PackageInfo();
        installed.packageName = config.packageName;
        packages.installPackage(installed);
        ComponentName main = new ComponentName(config.packageName, config.packageName + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The package gets an activity with a MAIN/LAUNCHER filter, so the package manager can
        // resolve a launch intent for it, as the last step expects.
        packages.addIntentFilterForActivity(main, launcher);
        // With the app installed, the mask text becomes the invitation to open the calendar app.
        assertEquals("打开日历APP，查看更多", DownloadHelper2.getMaskText(activity, null));
        DownloadHelper2.downloadOrInstall(activity, null, config);
        // The third call starts an activity in the installed package instead of installing again.
        assertEquals(config.packageName, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
