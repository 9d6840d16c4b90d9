/*
 * Runs FeedBackSubmitService against a local server that records each feedback and stores uploaded
 * images. The service is handed an intent that carries a FeedBackBean and, for image cases, a
 * hasImage flag and a photo list. submit runs onHandleIntent on the test thread, then waits for
 * the toast and returns its text. The image cases point the upgrade library at a server through a
 * system property, which teardown clears. They check that an image that cannot be uploaded,
 * whether the server is gone or the file was deleted, still lets the text through.
 */
package com.module.main.weather.modules.feedback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseApplication;
import com.module.main.weather.modules.feedback.bean.FeedBackBean;
import com.module.main.weather.modules.feedback.bean.ImageInfoBean;
import com.module.main.weather.modules.feedback.service.FeedBackSubmitService;
import com.pelvivel.jk.weabxzl.R;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import unnamed.AppHolder;
import weatherserver.WeatherServer;
import weatherserver.WeatherStandIn;

/**
 * A feedback is posted to the feedback service, and the user is told whether it arrived; its
 * images are uploaded first (the upgrade library, with a storage token from the upgrade server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FeedBackSubmitServiceTest {
    /**
     * A fresh server for each test, without seeded records.
     */
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().init(app);
        // Feedback is posted through the network layer, so it is pointed at the local server.
        XNOkHttpWrapper.getInstance().updateBaseUrl(weather.server().url());
    }

    @After
    public void tearDown() {
        // Removes the upgrade address that feedbackWithImage sets, so a later test does not reach
        // a stopped server.
        System.clearProperty("server.url.upgrade");
    }

    /**
     * Content and contact are the two fields the server checks for.
     */
    private Intent feedback() {
        return new Intent(app, FeedBackSubmitService.class)
                .putExtra("bean", new FeedBackBean("定位不准", "13800000000"));
    }

    /** The feedback with one image (a 1x1 PNG in the app's files), the upgrade server at upgradeUrl. */
    private Intent feedbackWithImage(String upgradeUrl) throws Exception {
        // The upgrade library reads its server address from this system property.
        System.setProperty("server.url.upgrade", upgradeUrl);
        ARouter.init(app); // the upgrade library is found through it
        File png = new File(app.getFilesDir(), "shot.png");
        // The image is written to the app's files directory, so the path in the photo list points
        // at a real file.
        Files.write(png.toPath(), PNG);
        ArrayList<ImageInfoBean> photos = new ArrayList<>();
        photos.add(new ImageInfoBean(png.getPath()));
        // Both hasImage and the photo list are set, since the service takes the image path only
        // with the flag.
        return feedback().putExtra("hasImage", true).putExtra("photolist", photos);
    }

    /**
     * The exact bytes written as the image, compared later with what the server stored.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private String submit() throws InterruptedException {
        return submit(feedback());
    }

    private String submit(Intent intent) throws InterruptedException {
        // create() builds the service; onHandleIntent is then called directly, so the work runs on
        // the test thread.
        FeedBackSubmitService service = Robolectric.buildService(FeedBackSubmitService.class, intent).create().get();
        service.onHandleIntent(intent);
        // The result toast may be posted from another thread, so the test waits for it.
        WeatherStandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        // The toast uses a custom view, so the message is read from its toast_msg TextView.
        return ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    @Test
    public void aFeedbackReachesTheServiceAndTheUserIsThanked() throws Exception {
        assertEquals(app.getString(R.string.feedback_submit_success_hint), submit());
        // Exactly one feedback arrives per submit.
        assertEquals(1, weather.server().feedbacks().size());
        assertEquals("定位不准", weather.server().feedbacks().get(0).get("content").getAsString());
        assertEquals("13800000000", weather.server().feedbacks().get(0).get("contact").getAsString());
    }

    @Test
    public void aFeedbackWithAnImageReachesTheServiceWithTheStoredImagesUrl() throws Exception {
        assertEquals(app.getString(R.string.feedback_submit_success_hint),
                submit(feedbackWithImage(weather.server().url())));
        JsonObject sent = weather.server().feedbacks().get(0);
        assertEquals("定位不准", sent.get("content").getAsString());
        // stored returns the bytes saved under the sent imgUrl; equal bytes show the upload went
        // through the storage token.
        assertArrayEquals(PNG, weather.server().stored(sent.get("imgUrl").getAsString()));
    }

    @Test
    public void aFeedbackWhoseImageCantBeUploadedGoesWithoutIt() throws Exception {
        // Starting and then stopping a server yields an address nothing listens on.
        WeatherServer gone = WeatherServer.start();
        gone.stop();
        assertEquals(app.getString(R.string.feedback_submit_success_hint), submit(feedbackWithImage(gone.url())));
        assertEquals("定位不准", weather.server().feedbacks().get(0).get("content").getAsString());
        // The feedback is still sent, with no imgUrl field at all.
        assertFalse(weather.server().feedbacks().get(0).has("imgUrl"));
    }

    @Test
    public void aFeedbackWhoseImageWasDeletedGoesWithoutIt() throws Exception {
        Intent intent = feedbackWithImage(weather.server().url());
        // The file is deleted after the intent is built, so the photo list names a missing file.
        new File(app.getFilesDir(), "shot.png").delete();
        assertEquals(app.getString(R.string.feedback_submit_success_hint), submit(intent));
        assertEquals("定位不准", weather.server().feedbacks().get(0).get("content").getAsString());
        assertFalse(weather.server().feedbacks().get(0).has("imgUrl"));
    }

    @Test
    public void aFeedbackThatCantBeSentSaysSo() throws Exception {
        // Without a server the post fails and the fail hint is shown instead.
        weather.server().stop();
        assertEquals(app.getString(R.string.feedback_submit_fail_hint), submit());
    }
}
