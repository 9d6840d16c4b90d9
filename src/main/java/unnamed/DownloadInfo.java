/*
 * A caller creates it with a context, the request intent and a FileInfo. run downloads into a
 * ".part" file next to the target, resuming from that file's length with an HTTP Range request,
 * and renames it into place when the stream ends. status is volatile and may be set from another
 * thread; the loop reads it before each write. Every change is reported as a broadcast carrying
 * the FileInfo, so listeners read progress, size and status from that object.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.daldato.calendar.toolkit.downloaderhelper.DownloadConstant;
import com.daldato.calendar.toolkit.downloaderhelper.DownloadNotificationClickReceiver;
import com.daldato.calendar.toolkit.downloaderhelper.bean.FileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One APK download, run on DownloadThreadPool. It streams the URL into the FileInfo's file,
 * broadcasts the FileInfo under the request's action at every percent, and when done posts a
 * notification whose click reaches DownloadNotificationClickReceiver. Setting the status to paused
 * stops it after the current block.
 */
public class DownloadInfo implements Runnable {
    public static final String CHANNEL_ID = "calendar_download";

    public final Context context;
    public final Intent requestIntent;
    public final FileInfo fileInfo;
    /**
     * When set, its action replaces the request intent's action for broadcasts.
     */
    public Intent intent;
    /**
     * Read by the download loop on the pool thread and written through setStatus from other
     * threads.
     */
    public volatile int status = FileInfo.STATUS_NONE;

    public DownloadInfo(Context context, Intent requestIntent, FileInfo fileInfo) {
        // The application context is kept so the runnable does not hold on to an activity while it
        // downloads.
        this.context = context.getApplicationContext();
        this.requestIntent = requestIntent;
        this.fileInfo = fileInfo;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Keeps FileInfo's status in step, since that object is what the broadcasts carry.
     */
    public void setStatus(int status) {
        this.status = status;
        fileInfo.setDownloadStatus(status);
    }

    public Intent getRequestIntent() {
        return requestIntent;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void run() {
        setStatus(FileInfo.STATUS_DOWNLOADING);
        File file = fileInfo.getFile();
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(fileInfo.getUrl()).openConnection();
            // A part file left by an earlier run, such as a paused one, gives the offset to resume
            // from; for example, 1000 bytes already kept asks for "bytes=1000-".
            long done = part.length();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            // Only a 206 reply continues the part file. Any other reply sends the whole file, so
            // the offset drops to 0 and the file below is opened without append, overwriting the
            // old part.
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0;
            }
            if (code >= 300) {
                throw new IOException("HTTP " + code);
            }
            // The reported length covers only the bytes still to come, so the size is the offset
            // plus that length: 1000 kept plus 3000 sent gives 4000.
            long total = done + connection.getContentLength();
            fileInfo.setSize(total);
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(part, done > 0)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // A pause set elsewhere takes effect here; the part file is kept so a later
                    // run resumes from it.
                    if (status == FileInfo.STATUS_PAUSED) {
                        broadcast();
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    // Long arithmetic keeps done*100 from overflowing for large files; with total
                    // 4000 and done 2000 the percent is 50.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Broadcasts only when the whole percent changes, so at most about a hundred
                    // times. It holds back 100, so that value is sent only after the file is in
                    // place.
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        fileInfo.setProgress(percent);
                        broadcast();
                    }
                }
            }
            // Any earlier file with the target name is removed first, since renaming onto an
            // existing file may fail.
            if (file.exists()) {
                file.delete();
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot move " + part);
            }
            fileInfo.setProgress(100);
            setStatus(FileInfo.STATUS_FINISHED);
            broadcast();
            notifyFinished();
        } catch (IOException e) {
            // Any IO error, including an HTTP status of 300 or more, marks the download failed and
            // tells listeners.
            Log.e("DownloadExecutor", "下载失败 " + fileInfo, e);
            setStatus(FileInfo.STATUS_FAILED);
            broadcast();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void broadcast() {
        // setPackage limits delivery to receivers in this app.
        Intent update = new Intent(intent != null ? intent.getAction() : requestIntent.getAction());
        update.setPackage(context.getPackageName());
        update.putExtra(DownloadConstant.EXTRA_INTENT_DOWNLOAD, fileInfo);
        context.sendBroadcast(update);
    }

    /** The "download finished" notification; tapping it checks and installs the APK. */
    private void notifyFinished() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Notification channels exist from Android 8.0 and are required there; creating a channel
        // that already exists again does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent click = new Intent(DownloadNotificationClickReceiver.ACTION_CLICK_NOTIFICATION);
        click.putExtra(DownloadNotificationClickReceiver.ACTION_CLICK_NOTIFICATION, fileInfo);
        click.setComponent(new ComponentName(context.getPackageName(), DownloadNotificationClickReceiver.class.getName()));
        // FLAG_IMMUTABLE exists only from API 23, so older devices get only FLAG_UPDATE_CURRENT.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        // The unique id's hash serves as both the request code and the notification id. Each file
        // therefore has its own notification and click intent, and a second finish of the same
        // file replaces the first.
        PendingIntent pending = PendingIntent.getBroadcast(context, fileInfo.getUniqueId().hashCode(), click, flags);
        manager.notify(fileInfo.getUniqueId().hashCode(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle("下载完成")
                .setContentText("点击安装")
                .setAutoCancel(true)
                .setContentIntent(pending)
                .build());
    }
}
