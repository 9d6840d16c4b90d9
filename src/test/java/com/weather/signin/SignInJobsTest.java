/*
 * Tests the WeChat sign-in flow, reached through the sign-in service that ARouter returns, against
 * the weather rule's server, which stands in for the "user" domain. UMShareAPI.setWechatUser
 * decides what WeChat answers, and tearDown resets it to null after each test. setUp must run
 * first: it resets the click timestamp, points the domain at the server, builds a host activity
 * and clears any kept user. signInPage opens the page from the intent the service started and taps
 * WeChat. idle then lets the request's thread post its result and runs it on the main looper.
 */
package com.weather.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.pelvivel.jk.weabxzl.R;
import com.service.sginin.SignInServerDelegate;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import weatherserver.WeatherStandIn;

/** WeChat sign-in on the sign-in page against the user service's stand-in, the account page and its logout, a failed sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SignInJobsTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/health-records.json");
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        unnamed.ClickUtils2.lastClickTime = -1L; // taps of earlier tests in this process
        ARouter.init(RuntimeEnvironment.getApplication());
        // Every request to the "user" domain now goes to the rule's server, so the server can
        // later be asked which user signed in.
        RetrofitUrlManager.getInstance().putDomain("user", weather.server().url());
        // A bare activity is enough for the service to start pages from, and its shadow records
        // each intent it starts.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // no user kept by an earlier test of this process
        ARouter.getInstance().navigation(SignInServerDelegate.class).clearSignInDataEvent(activity);
    }

    @After
    public void tearDown() {
        UMShareAPI.setWechatUser(null);
    }

    /**
     * Each of the 25 rounds sleeps 20 ms of real time so other threads can post, then runs 20 ms
     * of main-looper time, about 500 ms in all.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    /** The sign-in page as the sign-in service opens it, its WeChat row tapped. */
    private ActivityController<Activity> signInPage(SignInServerDelegate signIn) throws Exception {
        // Robolectric only records the start. The page is built from the recorded intent's class
        // and the intent itself, so it gets the extras the service put in.
        signIn.turnToSignInActivity(activity, false);
        Intent next = shadowOf(activity).getNextStartedActivity();
        ActivityController<Activity> page = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        page.get().findViewById(R.id.login_app_wx_login_rlyt).performClick();
        idle();
        return page;
    }

    @Test
    public void signInSeeTheAccountPageAndSignOut() throws Exception {
        Map<String, String> wechat = new HashMap<>();
        wechat.put("openid", "wx-open-1");
        wechat.put("name", "小明");
        wechat.put("iconurl", "");
        UMShareAPI.setWechatUser(wechat);
        SignInServerDelegate signIn = ARouter.getInstance().navigation(SignInServerDelegate.class);
        ActivityController<Activity> signInPage = signInPage(signIn);
        // The page finishes itself only after a successful sign-in.
        assertTrue(signInPage.get().isFinishing());
        // The openid WeChat gave must reach the server as openId.
        assertEquals("wx-open-1", weather.server().signedInUser().get("openId").getAsString());
        assertTrue(signIn.getIsSignIn());
        assertEquals("小明", signIn.getUserBean(activity).getNickName());

        signIn.turnToUserInfoActivity(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        ActivityController<Activity> page = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        idle();
        // The account page loads its data asynchronously, so its texts are read only after idle.
        assertEquals("小明", ((TextView) page.get().findViewById(R.id.user_info_nickname)).getText().toString());
        assertEquals("已绑定", ((TextView) page.get().findViewById(R.id.user_info_bindwx)).getText().toString());

        page.get().findViewById(R.id.user_info_logout).performClick();
        // Logging out first shows a confirmation dialog, and its yes button must be tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idle();
        // Logout clears the user on the server as well as in the service.
        assertNull(weather.server().signedInUser());
        assertFalse(signIn.getIsSignIn());
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void aSignInThatFailsShowsWhy() throws Exception {
        SignInServerDelegate signIn = ARouter.getInstance().navigation(SignInServerDelegate.class);
        // no WeChat on the device
        ActivityController<Activity> page = signInPage(signIn);
        assertEquals("请检查是否安装微信", toast());
        // A failed sign-in keeps the page open so the user can try again.
        assertFalse(page.get().isFinishing());
        // WeChat answers without a user id: the user service is not asked
        Map<String, String> wechat = new HashMap<>();
        wechat.put("name", "小明");
        UMShareAPI.setWechatUser(wechat);
        // Both taps in this test come well within one idle of each other, so the timestamp is
        // reset again, or the second tap could be dropped.
        unnamed.ClickUtils2.lastClickTime = -1L;
        page.get().findViewById(R.id.login_app_wx_login_rlyt).performClick();
        idle();
        assertEquals("授权失败", toast());
        assertNull(weather.server().signedInUser());
        assertFalse(signIn.getIsSignIn());
    }

    /** The text of the last toast (the app's toasts show their own layout). */
    private static String toast() {
        // This is null when no toast has been shown, and toast() then returns null.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
    }
}
