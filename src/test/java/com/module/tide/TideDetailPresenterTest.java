/*
 * Builds TideDetailActivityPresenter by hand over the app's repository manager and a view that
 * only keeps the bean it is given. It then checks the parsed tide data for an area with ports and
 * for one without. request() starts the load with the "port_tide" key and blank coordinates and
 * blocks until the view is called, so each test reads one finished answer.
 */
package com.module.tide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.comm.tide.service.PortTideBean;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.module.tide.bean.TideDetailBean;
import com.module.tide.contract.TideDetailActivityContract;
import com.module.tide.model.TideDetailActivityModel;
import com.module.tide.presenter.TideDetailActivityPresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import weatherserver.WeatherStandIn;

/** The tide page's data: an area's ports with their hourly heights, and an area with none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TideDetailPresenterTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/life-tide-records.json");
    /**
     * Set by the view callback and read after waitFor sees it set; each test runs on a new
     * instance, so it starts as null.
     */
    private TideDetailBean received;

    private TideDetailBean request(String areaCode) throws InterruptedException {
        AppComponent app = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        TideDetailActivityContract.View view = new TideDetailActivityContract.View() {
            @Override
            public void getTidePlacesDataSuccess(TideDetailBean tideData) {
                received = tideData;
            }

            @Override
            public void showMessage(String message) {
            }
        };
        // The presenter is made with new, not injected, so its error handler is copied from the
        // app component before the request starts.
        TideDetailActivityPresenter presenter = new TideDetailActivityPresenter(new TideDetailActivityModel(app.repositoryManager()), view);
        presenter.mErrorHandler = app.rxErrorHandler();
        presenter.getTideDetailData("port_tide", areaCode, "", "");
        // waitFor also returns when it times out, so a request that never reaches the view leaves
        // received null.
        WeatherStandIn.waitFor(() -> received != null);
        return received;
    }

    @Test
    public void portsArriveWithHeightsInMetres() throws Exception {
        TideDetailBean data = request("310115");
        assertEquals(5, data.getPort_tide().size());
        PortTideBean port = data.getPort_tide().get(0);
        assertEquals("吴淞口", port.getName());
        // The first port, 吴淞口, has 25 hourly entries. Its first height arrives from the server as
        // 97.4 cm and is read as 0.974 m, so each height is divided by 100 while it is read.
        assertEquals(25, port.getHourData().size());
        // the server sends centimetres; the bean reads metres
        assertEquals(0.974, port.getHourData().get(0).getHeight(), 0.0001);
    }

    @Test
    public void areaWithoutTidesGetsAnEmptyList() throws Exception {
        // An area without tides still gets a bean with an empty list, not a null one.
        assertTrue(request("110101").getPort_tide().isEmpty());
    }
}
