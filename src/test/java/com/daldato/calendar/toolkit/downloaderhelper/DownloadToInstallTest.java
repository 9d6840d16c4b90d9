/*
 * Runs a DownloadInfo task against a local CalendarServer and follows its notification to the
 * installer. downloadAndClick builds a FileInfo from the served URL, a save path chosen by the md5
 * tag and the expected md5, runs the task on the test thread, sends the first posted
 * notification's content intent and returns the activity that intent started. An md5 computed from
 * the same bytes leads to an ACTION_VIEW intent with the APK MIME type; an md5 not taken from the
 * served bytes starts no activity.
 */
package com.daldato.calendar.toolkit.downloaderhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.daldato.calendar.toolkit.downloaderhelper.bean.FileInfo;
import com.daldato.calendar.toolkit.downloaderhelper.utils.ApkFileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CalendarServer;
import unnamed.DownloadInfo;

@RunWith(RobolectricTestRunner.class)
public class DownloadToInstallTest {

    /** FileProvider keeps its roots per process; each test has other folders. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, so it is opened by reflection and read with a null
        // receiver.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private static Intent downloadAndClick(CalendarServer server, String md5) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File target = ApkFileUtils.getSavePathByTag(app, md5);
        FileInfo fileInfo = new FileInfo(server.url() + "app.apk", target, "2", md5);
        DownloadInfo task = new DownloadInfo(app, new Intent("download_helper_first_action"), fileInfo);
        // run() is called directly on this thread, so the status check right after it sees the
        // finished download.
        task.run();
        assertEquals(FileInfo.STATUS_FINISHED, fileInfo.getDownloadStatus());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the content intent started no activity, which is what the mismatch test
        // expects.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aDownloadedApkWhoseMd5MatchesIsHandedToTheInstaller() throws Exception {
        byte[] apk = "apk bytes".getBytes(StandardCharsets.UTF_8);
        CalendarServer server = CalendarServer.start().put("/app.apk", "application/vnd.android.package-archive", apk);
        File probe = File.createTempFile("apk", ".bin");
        Files.write(probe.toPath(), apk);
        Intent install = downloadAndClick(server, ApkFileUtils.getFileMd5(probe));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        server.stop();
    }

    @Test
    public void aMismatchedMd5InstallsNothing() throws Exception {
        CalendarServer server = CalendarServer.start().put("/app.apk", "application/octet-stream", new byte[]{1, 2, 3});
        assertNull(downloadAndClick(server, "00000000000000000000000000000000"));
        server.stop();
    }
}
