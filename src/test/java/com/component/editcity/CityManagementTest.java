/*
 * Drives the city-management screens under Robolectric against the app database and a copied
 * area-code database. Area lookups and gzip decoding are called directly. Adding a city goes
 * through real fragments, with a bus subscriber recording the add events. The drawer is obtained
 * from EdCityDelegateServiceImpl and clicked row by row. Every click is followed by idle(), which
 * runs the looper one second ahead.
 */
package com.component.editcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.component.editcity.entitys.AreaEntity;
import com.component.editcity.mvp.ui.fragment.StepFindFragment;
import com.component.editcity.mvp.ui.fragment.ZxAddCityFragment;
import com.component.editcity.service.DBSubDelegateService;
import com.component.editcity.service.EdCityDelegateServiceImpl;
import com.component.editcity.widget.LeftDrawerView;
import com.component.greendao.db.AreaCodeMapManager;
import com.component.greendao.utils.DBGZipUtils;
import com.module.main.weather.main.activity.MainActivity;
import com.pelvivel.jk.weabxzl.R;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.agreendb.entity.CityMaps;
import com.service.agreendb.entity.event.AddAttentionDistrictEvent;
import com.service.editcity.EditCityServerDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import com.module.main.weather.modules.feedback.mvp.ui.FeedBackActivity;
import unnamed.ClickUtils2;
import unnamed.DbCopyHelper;
import weatherserver.WeatherStandIn;

/**
 * City management: finding areas in the area-code data, attending cities through the add-city
 * screen, and the drawer's list, default city and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class CityManagementTest {
    private Application app;

    /**
     * Runs before each test, so each test starts from the data set up here.
     */
    @Before
    public void setUp() throws Exception {
        app = WeatherStandIn.joinAppDatabase();
        // The area-code database as the splash screen copies it from the assets.
        DbCopyHelper.copyDb(app, "AreaCodeMaps.db");
        // Clears the static manager instance left by an earlier test.
        AreaCodeMapManager.mInstance = null;
        // A last-click time of -1 means the click guard does not see a recent tap before the first
        // click.
        ClickUtils2.lastClickTime = -1L;
    }

    @Test
    public void areaSearchFindsLevelsAndMapsOldCodes() {
        // A null parent gives the top level. Passing an area gives its children, so
        // provinces.get(1) is 浙江省 by the order asserted here.
        List<AreaEntity> provinces = StepFindFragment.loadAreas(null);
        assertEquals("[北京市, 浙江省, 广东省]", names(provinces).toString());
        AreaEntity hangzhou = StepFindFragment.loadAreas(provinces.get(1)).get(0);
        assertEquals("杭州市", hangzhou.getName());
        // Old district codes are mapped, not listed.
        assertEquals("[上城区, 拱墅区, 西湖区]", names(StepFindFragment.loadAreas(hangzhou)).toString());
        // The merged old district code 330103 resolves to 330105, which is listed under Hangzhou.
        CityMaps merged = AreaCodeMapManager.getInstance().selectCityMapsByAreaCode("330103").get(0);
        assertEquals("330105", merged.getNewAreaCode());
        // An empty search asks nothing.
        assertNull(AreaCodeMapManager.getInstance().selectCityMapsByAreaCode(""));
        // Unlike the empty code, an unknown code gives an empty list rather than null.
        assertTrue(AreaCodeMapManager.getInstance().selectCityMapsByAreaCode("999999").isEmpty());
    }

    @Test
    public void compressedCityTextComesBackWithItsLineBreaks() throws Exception {
        // Contains both a \n and a \r\n ending, so decoding must keep each kind exactly.
        String text = "浦东新区,310115\n闵行区,310112\r\n";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // The text is gzipped and then Base64-encoded with DEFAULT flags before decompress
        // reverses both steps.
        assertEquals(text, DBGZipUtils.decompress(Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)));
    }

    @Test
    public void findAndAddTwoCitiesThenAddingOneAgainKeepsOneRow() {
        List<String> told = new ArrayList<>();
        // The anonymous subscriber stands for the home screen; the bus delivers each add event to
        // its receive method.
        Object homeScreen = new Object() {
            @Subscriber(mode = ThreadMode.MAIN)
            public void receive(AddAttentionDistrictEvent event) {
                told.add(event.getAttentionCityEntity().getDistrict());
            }
        };
        // Registered only around the first two adds, so the repeat add at 703 is not recorded.
        EventBus.getDefault().register(homeScreen);
        addThroughStepFind("浙江省", "杭州市", "西湖区");
        addThroughStepFind("广东省", "深圳市", "南山区");
        EventBus.getDefault().unregister(homeScreen);
        assertEquals("[西湖区, 南山区]", told.toString());
        List<AttentionCityEntity> cities = DBSubDelegateService.getInstance().queryAllAttentionCitys();
        assertEquals("[西湖区, 南山区]", cityNames(cities).toString());
        // The added district is stored with city type 4 and with Hangzhou's code 330100 as its
        // parent.
        assertEquals(4, cities.get(0).getCityType());
        assertEquals("330100", cities.get(0).getParentAreaCode());

        // The third add picks the same district: the row count stays 2, and the add-city screen
        // finishes.
        FragmentActivity again = addThroughStepFind("浙江省", "杭州市", "西湖区");
        assertEquals(2, DBSubDelegateService.getInstance().queryAttentionCityCounts());
        assertTrue(again.isFinishing());
    }

    @Test
    public void drawerListsCitiesSetsDefaultAndDeletes() {
        DBSubDelegateService service = DBSubDelegateService.getInstance();
        service.insertCity(new AttentionCityEntity("330106", "西湖区", 1, 0, 1, 4));
        service.insertCity(new AttentionCityEntity("440305", "南山区", 0, 0, 1, 4));
        service.insertCity(new AttentionCityEntity("110105", "朝阳区", 0, 0, 1, 4));
        // The main screen finds the drawer's service through ARouter.
        assertTrue(ARouter.getInstance().navigation(EditCityServerDelegate.class) instanceof EdCityDelegateServiceImpl);
        LeftDrawerView drawer = showDrawer(service.queryAllAttentionCitys());
        RecyclerView list = drawer.findViewById(R.id.left_drawer_recyclerview);
        // Rows appear in insertion order.
        assertEquals("[西湖区, 南山区, 朝阳区]", rowNames(list).toString());

        // The edit button is clicked first, then the row controls used below.
        click(drawer.findViewById(R.id.left_drawer_edit));
        click(row(list, 1).findViewById(R.id.tv_default_city_set));
        assertEquals("440305", service.getDefaultedCity().getAreaCode());
        assertFalse(service.queryCityByAreaCode("330106").isDefaultCity());
        // The new default city moves to the top of the list.
        assertEquals("南山区", rowNames(list).get(0));

        click(row(list, 2).findViewById(R.id.iv_attention_city_delete_icon));
        assertNull(service.queryCityByAreaCode("110105"));
        // 朝阳区 is gone and the other two keep the order from the default change.
        assertEquals("[南山区, 西湖区]", rowNames(list).toString());
    }

    @Test
    public void mainScreenHoldsTheDrawerOfTheAttendedCities() {
        DBSubDelegateService service = DBSubDelegateService.getInstance();
        service.insertCity(new AttentionCityEntity("330106", "西湖区", 1, 0, 1, 4));
        service.insertCity(new AttentionCityEntity("440305", "南山区", 0, 0, 1, 4));
        EditCityServerDelegate drawerService = ARouter.getInstance().navigation(EditCityServerDelegate.class);
        // The service keeps the drawer it made for an earlier main screen of the process.
        ((EdCityDelegateServiceImpl) drawerService).leftDrawerView = null;
        // consent given: the app's start goes on to its services (the ad SDK follows the activities)
        unnamed.PreferenceHelper.getInstance().putBoolean("user_click_protocol", true);
        // Runs the app start that MainActivity relies on once consent is stored.
        unnamed.AppInitHelper.getInstance().init(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // What the home page does with its attended cities and its title's city button.
        drawerService.updateLeftDrawerUI(service.queryAllAttentionCitys());
        // (without the slide, which settles as the screen draws)
        main.getDrawerLayout().openDrawer(GravityCompat.START, false);
        idle();
        // The drawer counts as shown once the looper has run.
        assertTrue(main.isShowDrawer());
        RecyclerView list = main.leftDrawerView.findViewById(R.id.left_drawer_recyclerview);
        assertTrue(list.isShown());
        assertEquals("[西湖区, 南山区]", rowNames(list).toString());
        // its add button opens the add-city page
        click(main.leftDrawerView.findViewById(R.id.layout_add_city));
        // Compared by class name, so the test does not depend on the add-city activity's class.
        assertEquals("com.component.editcity.mvp.ui.activity.AddCityActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A main screen made again (the screen turned) holds a drawer of its own with the cities. */
    @Test
    public void mainScreenMadeAgainHoldsTheDrawerToo() {
        DBSubDelegateService service = DBSubDelegateService.getInstance();
        service.insertCity(new AttentionCityEntity("330106", "西湖区", 1, 0, 1, 4));
        EditCityServerDelegate drawerService = ARouter.getInstance().navigation(EditCityServerDelegate.class);
        unnamed.PreferenceHelper.getInstance().putBoolean("user_click_protocol", true);
        unnamed.AppInitHelper.getInstance().init(app);
        // recreate() tears the activity down and builds a new one, as a rotation does.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        drawerService.updateLeftDrawerUI(service.queryAllAttentionCitys());
        main.getDrawerLayout().openDrawer(GravityCompat.START, false);
        idle();
        assertTrue(main.leftDrawerView.isShown());
        // The drawer belongs to the new activity, not the one torn down.
        assertEquals(main, main.leftDrawerView.getContext());
        assertEquals("[西湖区]", rowNames(main.leftDrawerView.findViewById(R.id.left_drawer_recyclerview)).toString());
    }

    /** The drawer's feedback row opens the feedback form (the drawer's tap guard lets its own tap on). */
    @Test
    public void drawersFeedbackRowOpensTheForm() {
        // An empty city list is enough, since only the feedback row is clicked.
        LeftDrawerView drawer = showDrawer(new ArrayList<>());
        click(drawer.findViewById(R.id.rl_feedback));
        // The cast holds because showDrawer builds the drawer from a FragmentActivity.
        Intent opened = shadowOf((Activity) drawer.getContext()).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void deletingTheDefaultCityAsksThenPassesTheDefaultOn() {
        DBSubDelegateService service = DBSubDelegateService.getInstance();
        service.insertCity(new AttentionCityEntity("330106", "西湖区", 1, 0, 1, 4));
        service.insertCity(new AttentionCityEntity("440305", "南山区", 0, 0, 1, 4));
        LeftDrawerView drawer = showDrawer(service.queryAllAttentionCitys());
        RecyclerView list = drawer.findViewById(R.id.left_drawer_recyclerview);

        click(drawer.findViewById(R.id.left_drawer_edit));
        click(row(list, 0).findViewById(R.id.iv_attention_city_delete_icon));
        // A delete of the default city only opens a dialog; both rows remain until it is
        // confirmed.
        assertEquals(2, service.queryAttentionCityCounts());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(service.queryCityByAreaCode("330106"));
        // Once the default city is removed, the remaining city becomes the default.
        assertEquals("440305", service.getDefaultedCity().getAreaCode());
        assertEquals("[南山区]", rowNames(list).toString());

        // The last city stays.
        click(row(list, 0).findViewById(R.id.iv_attention_city_delete_icon));
        // A delete with one city left removes nothing.
        assertEquals(1, service.queryAttentionCityCounts());
    }

    /** The drawer as the main screen gets it from the city-editing service. */
    private static LeftDrawerView showDrawer(List<AttentionCityEntity> cities) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // A new service rather than the one ARouter returns, so no drawer kept from an earlier
        // screen is reused.
        EditCityServerDelegate drawerService = new EdCityDelegateServiceImpl();
        LeftDrawerView drawer = (LeftDrawerView) drawerService.getLeftDrawerView(activity);
        activity.setContentView(drawer);
        drawerService.updateLeftDrawerUI(cities);
        return drawer;
    }

    /** Opens the add-city screen and chooses the areas on its step-find page. */
    private FragmentActivity addThroughStepFind(String... path) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ZxAddCityFragment screen = ZxAddCityFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // Page 1 of the pager is the step-find page.
        screen.addCityViewPager.setCurrentItem(1);
        idle();
        RecyclerView list = screen.mStepFragment.getView().findViewById(R.id.step_find_list);
        for (String name : path) {
            // Each name is found by its place among the visible rows. A missing name gives index
            // -1, which row() turns into a NullPointerException.
            click(row(list, rowNames(list).indexOf(name)));
        }
        return activity;
    }

    /**
     * The position must be laid out, or findViewHolderForAdapterPosition returns null and itemView
     * throws.
     */
    private static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> rowNames(RecyclerView list) {
        idle();
        List<String> names = new ArrayList<>();
        // Only attached children are read, so rows scrolled off screen are not counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_attention_city_name);
            // Drawer rows show tv_attention_city_name and step-find rows show tv_area_name, so one
            // helper serves both lists.
            names.add(String.valueOf((name != null ? name : (TextView) row.findViewById(R.id.tv_area_name)).getText()));
        }
        return names;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** Lets the layout and the posted work run, past the fast-click guard. */
    private static void idle() {
        // idleFor moves the main looper's clock ahead one second, running everything due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> names(List<AreaEntity> areas) {
        List<String> names = new ArrayList<>();
        for (AreaEntity area : areas) {
            names.add(area.getName());
        }
        return names;
    }

    private static List<String> cityNames(List<AttentionCityEntity> cities) {
        List<String> names = new ArrayList<>();
        for (AttentionCityEntity city : cities) {
            names.add(city.getCityName());
        }
        return names;
    }
}
