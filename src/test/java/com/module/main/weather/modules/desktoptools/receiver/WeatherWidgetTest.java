/*
 * Runs the home-screen weather widgets against a local weather server and database seeded by
 * WeatherStandIn from the records file. Each test inserts city 110101 into the attended-city
 * database and places a 4x2 widget with place. It then calls AppWidgetDataHelper.resetAndRefresh
 * and polls with WeatherStandIn.waitFor until the widget's views change. Widget views come from
 * ShadowAppWidgetManager, which applies the RemoteViews the receiver pushes.
 */
package com.module.main.weather.modules.desktoptools.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.component.editcity.service.DBSubDelegateService;
import com.jess.arms.base.BaseApplication;
import com.module.main.weather.main.activity.MainActivity;
import com.pelvivel.jk.weabxzl.R;
import com.quatatec.netlibrary.XNOkHttpWrapper;
import com.service.agreendb.entity.AttentionCityEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppWidgetDataHelper;
import unnamed.PrefsHelper;
import unnamed.WidgetDataRefresher;
import weatherserver.WeatherStandIn;

/** The 4x2 widget on the home screen shows the default city's weather, refreshed from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherWidgetTest {
    /**
     * A server and app database are prepared for each test from the records file.
     */
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json").withAppDatabase();

    private View place() {
        Application app = RuntimeEnvironment.getApplication();
        // The network layer must point at the local server before any refresh.
        XNOkHttpWrapper.getInstance().updateBaseUrl(weather.server().url());
        // Clears the cached widget data, so the widget starts with nothing to draw.
        PrefsHelper.putString("new_widget4x2_datainfo_key", "");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Binds a new instance of the 4x2 receiver, inflated from its layout.
        int id = widgets.createWidget(AppWidget4X2Receiver.class, R.layout.appwidget_layout_4x2);
        // Sends ENABLED straight to the provider, as the home screen does for the first widget of
        // a kind.
        widgets.getAppWidgetProviderFor(id).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        // Tests keep polling this same view, which the shadow updates as new views are pushed to
        // the widget.
        return widgets.getViewFor(id);
    }

    /**
     * Reads a TextView's current text from a widget view by its id.
     */
    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void aRefreshShowsTheDefaultCitysWeather() throws Exception {
        // The only attended city, so it is the one the widget shows.
        DBSubDelegateService.getInstance().insertCity(new AttentionCityEntity("110101", "东城区", 1, 0, 1, 4));
        View widget = place();
        // nothing cached yet: no weather drawn
        assertNotEquals("-2°", text(widget, R.id.widget_temperature));

        AppWidgetDataHelper.resetAndRefresh(RuntimeEnvironment.getApplication());
        // The "-2°" comes from the server's records for this city.
        WeatherStandIn.waitFor(() -> "-2°".equals(text(widget, R.id.widget_temperature)));
        assertEquals("东城区", text(widget, R.id.widget_address));
        assertEquals("-2°", text(widget, R.id.widget_temperature));
        // The weather group is shown only after a refresh succeeds.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_weather).getVisibility());
    }

    @Test
    public void theVoiceIconResetAtTheEndOfPlaybackKeepsTheWeather() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DBSubDelegateService.getInstance().insertCity(new AttentionCityEntity("110101", "东城区", 1, 0, 1, 4));
        View widget = place();
        AppWidgetDataHelper.resetAndRefresh(app);
        WeatherStandIn.waitFor(() -> "-2°".equals(text(widget, R.id.widget_temperature)));

        // The timer is stopped, so no further refresh changes the views during the redraw.
        WidgetDataRefresher.getInstance().stopTimer(app, AppWidget4X2Receiver.class);
        // the home screen draws the widget again from what it was last given (e.g. on rotation)
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The widget id is looked up again by its provider, since place returns only the view.
        int id = AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, AppWidget4X2Receiver.class))[0];
        // Rebuilds the view from the last RemoteViews given, which must still carry the weather.
        widgets.reconstructWidgetViewAsIfPhoneWasRotated(id);
        View redrawn = widgets.getViewFor(id);
        assertEquals("东城区", text(redrawn, R.id.widget_address));
        assertEquals("-2°", text(redrawn, R.id.widget_temperature));
    }

    @Test
    public void aFifteenDayTapBeforeAnyWeatherIsCachedOpensTheHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DBSubDelegateService.getInstance().insertCity(new AttentionCityEntity("110101", "东城区", 1, 0, 1, 4));
        PrefsHelper.putString("new_widget4x2_datainfo_key", "");
        // Sends the click straight to the 5x2 receiver; with an empty cache the tap is expected to
        // fall back to the main page.
        new AppWidget5X2Receiver().onReceive(app, new Intent("android.appwidget.action.CLICK15DAYSORREMIND"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefreshThatCannotReachTheServerHidesTheWeather() throws Exception {
        DBSubDelegateService.getInstance().insertCity(new AttentionCityEntity("110101", "东城区", 1, 0, 1, 4));
        View widget = place();
        AppWidgetDataHelper.resetAndRefresh(RuntimeEnvironment.getApplication());
        // A first successful refresh is needed so there is weather to lose.
        WeatherStandIn.waitFor(() -> widget.findViewById(R.id.widget_weather).getVisibility() == View.VISIBLE);

        // With the server stopped, the next refresh cannot reach it.
        weather.server().stop();
        AppWidgetDataHelper.resetAndRefresh(RuntimeEnvironment.getApplication());
        // after a retry the widget drops the weather and its refresh button
        WeatherStandIn.waitFor(() -> widget.findViewById(R.id.widget_weather).getVisibility() != View.VISIBLE);
        assertNotEquals(View.VISIBLE, widget.findViewById(R.id.widget_weather).getVisibility());
        // The refresh button is hidden together with the weather.
        assertNotEquals(View.VISIBLE, widget.findViewById(R.id.refresh_button).getVisibility());
    }
}
