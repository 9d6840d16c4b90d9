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
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.AuthListener;
import unnamed.WechatAuthManager;
import weatherserver.WeatherServer;

/** WeChat sign-in against the user service's stand-in, the account page and its logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SignInJobsTest {
    private WeatherServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        unnamed.ClickUtils2.lastClickTime = -1L; // taps of earlier tests in this process
        ARouter.init(RuntimeEnvironment.getApplication());
        server = WeatherServer.start();
        server.loadFile(new File("stubs/weatherserver/health-records.json"));
        RetrofitUrlManager.getInstance().putDomain("user", server.url());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        UMShareAPI.setWechatUser(null);
        server.stop();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    /** What WeChat answers through the sign-in manager: the user's data, or a cancel (null). */
    private List<Map<String, String>> authorize() {
        List<Map<String, String>> answers = new ArrayList<>();
        WechatAuthManager auth = WechatAuthManager.getInstance();
        auth.setAuthListener(new AuthListener() {
            @Override
            public void authorizeSuccess(SHARE_MEDIA platform, Map<String, String> data) {
                answers.add(data);
            }

            @Override
            public void authorizeCancel() {
                answers.add(null);
            }
        });
        auth.selectPlatform(activity, SHARE_MEDIA.WEIXIN);
        auth.authorize(activity);
        return answers;
    }

    @Test
    public void signInSeeTheAccountPageAndSignOut() throws Exception {
        Map<String, String> wechat = new HashMap<>();
        wechat.put("openid", "wx-open-1");
        wechat.put("name", "小明");
        wechat.put("iconurl", "");
        UMShareAPI.setWechatUser(wechat);
        assertTrue(WechatAuthManager.getInstance().isWechatInstalled(activity));
        Map<String, String> data = authorize().get(0);
        // the sign-in page binds the WeChat user with the user service and keeps what it answers
        String body = "{\"openId\":\"" + data.get("openid") + "\",\"nickName\":\"" + data.get("name") + "\"}";
        okhttp3.Response bound = new okhttp3.OkHttpClient().newCall(new Request.Builder().url(server.url() + "wechat/v1/signIn")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute();
        String user = bound.body().string();
        com.service.sginin.bean.UserInfoBean bean = new com.google.gson.Gson().fromJson(
                com.google.gson.JsonParser.parseString(user).getAsJsonObject().get("data"), com.service.sginin.bean.UserInfoBean.class);
        // as the sign-in page's setInfo does (its package, "in", can't be named in Java)
        Object info = Class.forName("com.weather.in.bean.PersonalInfo").getMethod("getInstace").invoke(null);
        info.getClass().getMethod("setUserInfoBean", com.service.sginin.bean.UserInfoBean.class).invoke(info, bean);

        SignInServerDelegate signIn = ARouter.getInstance().navigation(SignInServerDelegate.class);
        assertTrue(signIn.getIsSignIn());
        signIn.turnToUserInfoActivity(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        ActivityController<Activity> page = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        idle();
        assertEquals("小明", ((TextView) page.get().findViewById(R.id.user_info_nickname)).getText().toString());
        assertEquals("已绑定", ((TextView) page.get().findViewById(R.id.user_info_bindwx)).getText().toString());

        page.get().findViewById(R.id.user_info_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idle();
        assertNull(server.signedInUser());
        assertFalse(signIn.getIsSignIn());
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void withoutWechatTheSignInFails() {
        assertFalse(WechatAuthManager.getInstance().isWechatInstalled(activity));
        List<Map<String, String>> answers = authorize();
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }
}
