/*
 * Checks that DownloadTask2 resumes an interrupted download from where it stopped, using a local
 * HTTP server that honours Range headers. The server thread records every Range header in ranges.
 * For the first whole-file request it sends half of body, counts down halfSent, then waits on
 * release. The test waits for that signal, cancels every OkDownload task and builds a second task
 * from the same builder. It then checks that the last request started past byte zero and that the
 * file matches body byte for byte.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.liulishuo.okdownload.OkDownload;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DownloadTask2Test {
    /**
     * Holds 300,000 bytes that startServer fills from a Random seeded with 1, so every run serves
     * the same content.
     */
    private final byte[] body = new byte[300_000];
    /**
     * Written by the server thread and read by the test thread, hence a copy-on-write list.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    /**
     * Counted down once the stalled response has written its first half; because its count is then
     * zero, no later whole-file request stalls.
     */
    private final CountDownLatch halfSent = new CountDownLatch(1);
    /**
     * Keeps the stalled connection open until the test or stopServer counts it down, or for ten
     * seconds at most.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private ServerSocket server;

    @After
    public void stopServer() throws IOException {
        release.countDown();
        server.close();
    }

    /**
     * Serves body by Range, one request a connection; the first request of the whole file stalls
     * half-way until released.
     */
    private String startServer() throws IOException {
        new Random(1).nextBytes(body);
        // Port 0 asks for any free port; the socket is bound to loopback with a backlog of 50.
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                    String range = "";
                    // Reads request headers up to the blank line and keeps only the Range value.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        if (line.toLowerCase(Locale.ROOT).startsWith("range:")) {
                            range = line.substring(6).trim();
                        }
                    }
                    ranges.add(range);
                    Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
                    int from = m.matches() ? Integer.parseInt(m.group(1)) : 0;
                    // Without a matching Range the whole body goes out with 200; with bytes=N- the
                    // end defaults to the last byte, so bytes=150000- serves 150000 to 299999.
                    int to = m.matches() && !m.group(2).isEmpty() ? Integer.parseInt(m.group(2)) : body.length - 1;
                    boolean stall = from == 0 && to == body.length - 1 && halfSent.getCount() > 0;
                    OutputStream out = socket.getOutputStream();
                    out.write(((m.matches() ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-" + to + "/" + body.length
                            : "HTTP/1.1 200 OK") + "\r\nAccept-Ranges: bytes\r\nContent-Length: " + (to - from + 1)
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    // The headers announce the full length even when stalling, so the client sees
                    // a response that stops after 150,000 of 300,000 bytes.
                    out.write(body, from, stall ? body.length / 2 : to - from + 1);
                    out.flush();
                    // halfSent is released only after the half is flushed, so the test knows bytes
                    // are on the wire; the socket closes once release arrives.
                    if (stall) {
                        halfSent.countDown();
                        release.await(10, TimeUnit.SECONDS);
                    }
                } catch (IOException | InterruptedException closed) {
                    // the server stopped, or the client left
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + server.getLocalPort() + "/app.apk";
    }

    /**
     * Records the last reported total length and the outcome; success stays null until taskEnd,
     * and awaitEnd polls it from another thread, hence volatile.
     */
    private static final class Events implements DownloadListener {
        volatile Boolean success;
        long total;

        @Override
        public void taskStart() {
        }

        @Override
        public void progress(long currentOffset, long totalLength) {
            total = totalLength;
        }

        @Override
        public void taskEnd(boolean isSuccess) {
            success = isSuccess;
        }
    }

    /** Lets the download's callbacks (posted to the main thread) run until it ends. */
    private static void awaitEnd(Events events) throws InterruptedException {
        // Runs at most 1000 rounds of 10 ms, about ten seconds, and returns early once taskEnd has
        // set success.
        for (int i = 0; i < 1000 && events.success == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aDownloadStoppedHalfWayResumesFromItsBreakpoint() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers at start, Robolectric when first asked for.
        context.getContentResolver().acquireContentProviderClient(context.getPackageName() + ".com.liulishuo.okdownload").close();
        // Gives the default download directory a StatFs entry of 1000 blocks, all free and
        // available, so a free-space check has a value to read.
        ShadowStatFs.registerStats(DownloadTask2.getDefaultDownloadDir(context), 1000, 1000, 1000);
        DownloadTask2.Builder builder = new DownloadTask2.Builder(context, startServer()).setFileName("app.apk");

        Events first = new Events();
        DownloadTask2 task = builder.build();
        task.start(first);
        assertTrue(halfSent.await(10, TimeUnit.SECONDS));
        // Waits until some bytes reach the file, so the cancel interrupts a partly written
        // download rather than one with nothing to resume from.
        for (int i = 0; i < 1000 && new File(task.getFilePath()).length() == 0; i++) {
            Thread.sleep(10);
        }
        // Cancelling through OkDownload's dispatcher must end the first task with success false.
        OkDownload.with().downloadDispatcher().cancelAll();
        awaitEnd(first);
        // The stalled server thread is released only after the cancel, so the first connection
        // never completes the file.
        release.countDown();
        assertEquals(Boolean.FALSE, first.success);

        // A second task from the same builder, with the same URL and file name as the first.
        DownloadTask2 again = builder.build();
        Events second = new Events();
        again.start(second);
        awaitEnd(second);

        assertEquals(Boolean.TRUE, second.success);
        assertEquals(body.length, second.total);
        // The last recorded Range must run from a nonzero offset to the final byte, such as
        // bytes=150000-299999, showing that the second task asked only for the rest.
        Matcher resumed = Pattern.compile("bytes=(\\d+)-" + (body.length - 1)).matcher(ranges.get(ranges.size() - 1));
        assertTrue(ranges.toString(), resumed.matches() && Integer.parseInt(resumed.group(1)) > 0);
        // The saved file must equal body exactly, so the resumed part was joined to the first part
        // at the right offset.
        assertArrayEquals(body, Files.readAllBytes(new File(again.getFilePath()).toPath()));
        assertTrue(again.isCompleted());
    }
}
