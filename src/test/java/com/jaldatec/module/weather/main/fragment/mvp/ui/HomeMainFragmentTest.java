package com.jaldatec.module.weather.main.fragment.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldatec.module.weather.main.holder.HomeItemHolder;
import com.module.main.weather.main.activity.MainActivity;
import com.pelvivel.jk.weabxzl.R;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.editcity.EditCityServerDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import unnamed.AppInitHelper;
import unnamed.AttentionCityManager;
import unnamed.CommDialog;
import unnamed.DialogManager;
import unnamed.LeftDrawerManager;
import unnamed.LocationPermissionCallback;
import unnamed.LocationPermissionDialogHelper;
import unnamed.PreferenceHelper;
import weatherserver.WeatherStandIn;

/** The weather tab of the main activity: the home page with a page per attended city. */
@RunWith(RobolectricTestRunner.class)
public class HomeMainFragmentTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json");

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // consent given: the app's start goes on to its services (ARouter, the ad SDK)
        PreferenceHelper.getInstance().putBoolean("user_click_protocol", true);
        AppInitHelper.getInstance().init(app);
        WeatherStandIn.joinAppDatabase();
        // the app's start pointed its domains at its own servers
        RetrofitUrlManager.getInstance().putDomain("weather", weather.server().url());
        // Clears the static instance left by an earlier test's activity, so each activity gets its
        // own.
        DialogManager.instance = null;
    }

    @After
    public void tearDown() {
        // the city drawer is one view of the app-wide edit-city service: free it for the next activity
        View drawer = LeftDrawerManager.getInstance().createDrawerView(RuntimeEnvironment.getApplication());
        if (drawer != null && drawer.getParent() != null) {
            ((ViewGroup) drawer.getParent()).removeView(drawer);
        }
    }

    /**
     * After the condition holds, the main looper is drained once more so work posted by the last
     * change runs before the assertions.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        WeatherStandIn.waitFor(done);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The weather tab is the pager's primary item at position 0.
     */
    private static HomeMainFragment home(MainActivity main) {
        return (HomeMainFragment) main.mBaseFragmentPagerAdapter.getPrimaryItem(0);
    }

    @Test
    public void theWeatherTabShowsTheAttendedCitysWeather() throws Exception {
        // One stored city makes the tab build exactly one page, as the first assertion checks.
        AttentionCityManager.getInstance().saveOrUpdateAttentionCities(Collections.singletonList(
                new AttentionCityEntity("110101", "东城区", 1, 0, 0, 1)));
        // setup() takes the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeMainFragment home = home(main);
        waitFor(() -> home.mCurrentFragment != null && home.mCurrentFragment.mRealTimeBean != null
                && !home.mCurrentFragment.mDataList.isEmpty());
        assertEquals(1, home.mFragmentList.size());
        assertEquals("110101", home.mCurrentFragment.getAreaCode());
        assertEquals("东城区", home.weatherTop.getText().toString());
        // the city's page lists the weather now from the server: its home card at the top
        WeatherFragment page = home.mCurrentFragment;
        page.mBinding.weatherFragmentRecyclerview.measure(0, 0);
        page.mBinding.weatherFragmentRecyclerview.layout(0, 0, 1080, 20000);
        HomeItemHolder card = (HomeItemHolder) page.mBinding.weatherFragmentRecyclerview.findViewHolderForAdapterPosition(0);
        // The stub's -2.4° reads as "-2" on the card.
        assertEquals("-2", card.motionTempTv.getText().toString());
        // behind the pages, the animated background (animations off: no pack) shows the sky's own background
        android.graphics.drawable.TransitionDrawable sky = (android.graphics.drawable.TransitionDrawable)
                ((com.quatatec.anim.view.WeatherView) home.mWeatherContainer.getChildAt(0)).getAnimViewBinding().firstBgView.getDrawable();
        // Only the first gradient colour is compared: that of the transition's second layer, the
        // one it ends on, against the static clear background for the page's day or night.
        assertEquals(((android.graphics.drawable.GradientDrawable) com.quatatec.anim.skycon.SkyconStaticChecker.clearBg(main, page.mRealTimeBean.isNight)).getColors()[0],
                ((android.graphics.drawable.GradientDrawable) sky.getDrawable(1)).getColors()[0]);
    }

    @Test
    public void withoutAnAttendedCityTheHomeAsksForTheLocationPermission() throws Exception {
        // Forgets dialogs from earlier tests, so only a dialog this activity shows can end the
        // wait.
        ShadowDialog.reset();
        PreferenceHelper.getInstance().putBoolean("first_app_install", true); // the first start (preferences outlive a test)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeMainFragment home = home(main);
        // The latest dialog must also carry the title view, so some other dialog shown first does
        // not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_regular_title) != null);
        // With no attended city, the tab builds no page while it asks for the permission.
        assertTrue(home.mFragmentList.isEmpty());
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        assertEquals("开启位置权限", ((TextView) asked.findViewById(R.id.tv_regular_title)).getText().toString());
    }

    /**
     * Searches depth-first, checking each view before its children, and returns the first TextView
     * whose text matches exactly, or null when none does.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** 立即开启 on a first start: the permission granted, the home locates and shows the located city's page. */
    @Test
    public void allowingLocationOnAFirstStartShowsTheLocatedCity() throws Exception {
        ShadowDialog.reset();
        // System properties live for the whole JVM, so the finally block clears this one for the
        // tests that follow.
        System.setProperty("location", "39.93,116.41,北京市,北京市,东城区");
        try {
            PreferenceHelper.getInstance().putBoolean("first_app_install", true);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            HomeMainFragment home = home(main);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_regular_title) != null);
            // Granted before the dialog's button is clicked, so the permission is already held
            // when the tap asks for it.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
            findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即开启").performClick();
            waitFor(() -> home.mCurrentFragment != null);
            assertEquals("110101", home.mCurrentFragment.getAreaCode());
            // the located page has saved the located city too: one row, the default one, whose
            // pages (typhoon, ...) ask for it, and the city drawer lists it once
            waitFor(() -> home.mCurrentFragment.mRealTimeBean != null);
            assertEquals(1, AttentionCityManager.getInstance().getAttentionCities().size());
            assertEquals("110101", AttentionCityManager.getInstance().getDefaultCity().getAreaCode());
            // The city drawer's list comes from the edit-city service that ARouter provides.
            List<AttentionCityEntity> drawn = ARouter.getInstance().navigation(EditCityServerDelegate.class).getCurrentAttentionList();
            assertEquals("[110101]", drawn.stream().map(AttentionCityEntity::getAreaCode).collect(Collectors.toList()).toString());
        } finally {
            System.clearProperty("location");
        }
    }

    /** 去开启 in the location permission dialog, then the system's prompt refused: nothing is located. */
    @Test
    public void refusingTheLocationPermissionDialogDoesNotLocate() throws Exception {
        AttentionCityManager.getInstance().saveOrUpdateAttentionCities(Collections.singletonList(
                new AttentionCityEntity("110101", "东城区", 1, 0, 0, 1)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Collects each position onConfirmClick receives; the list must stay empty.
        List<String> confirmed = new ArrayList<>();
        CommDialog dialog = LocationPermissionDialogHelper.showLocationPermissionDialog(main, new LocationPermissionCallback() {
            @Override
            public void onSettingsClick(String position) {
            }

            @Override
            public void onConfirmClick(String position) {
                confirmed.add(position);
            }
        });
        // Clicking OK makes the activity request the permission; its result is then fed back by
        // hand, with both entries denied.
        dialog.findViewById(R.id.location_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Robolectric does not answer a permission request itself, so the result is delivered here
        // directly.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm callback never fired, so nothing went on to locate.
        assertEquals(0, confirmed.size());
    }

    /** The texts of each notification in the bar. */
    private static List<String> notificationTexts() {
        // Each posted notification's content view is inflated into a throwaway FrameLayout parent,
        // and its visible texts are gathered in the order the notifications were posted.
        Context app = RuntimeEnvironment.getApplication();
        List<String> texts = new ArrayList<>();
        for (Notification posted : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            collectTexts(posted.contentView.apply(app, new FrameLayout(app)), texts);
        }
        return texts;
    }

    /**
     * Visibility is checked on each TextView alone, not on its parents, and children are walked
     * depth-first.
     */
    private static void collectTexts(View v, List<String> texts) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collectTexts(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    /** Once the default city's page has loaded its weather, the notification bar shows it; with the bar's weather switched off, nothing. */
    @Test
    public void theNotificationBarShowsTheLoadedCitysWeatherUnlessSwitchedOff() throws Exception {
        AttentionCityManager.getInstance().saveOrUpdateAttentionCities(Collections.singletonList(
                new AttentionCityEntity("110101", "东城区", 1, 0, 0, 1)));
        HomeMainFragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The wait ends as soon as any notification shows text; if one is missing, the assertion
        // message prints all the texts.
        waitFor(() -> !notificationTexts().isEmpty());
        assertTrue(notificationTexts().toString(), notificationTexts().containsAll(Arrays.asList("东城区", "-2°", "晴")));

        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        PreferenceHelper.getInstance().putBoolean("notification_switchkey", false);
        try {
            // Called directly with the loaded weather, so only the switch differs from the first
            // half of the test.
            home.updateNotification(home.mCurrentFragment.mRealTimeBean);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(notificationTexts().isEmpty());
        } finally {
            // Switched back on in finally, so later tests see the notification on even if an
            // assertion fails.
            PreferenceHelper.getInstance().putBoolean("notification_switchkey", true);
        }
    }
}
