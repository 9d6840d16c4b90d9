/*
 * Drives LifeindexDetailPresenter with its real model over the app's repository manager against
 * the WeatherStandIn server, for area 310115 and one index code per test. The view records either
 * the delivered detail bean or an error flag, and request() waits until one of the two is set. The
 * first test reads the days of sport; the second expects the error path and no bean.
 */
package com.module.lifeindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.jess.arms.base.App;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.module.lifeindex.bean.LifeIndexDetailBean;
import com.module.lifeindex.contract.LifeindexDetailContract;
import com.module.lifeindex.model.LifeindexDetailModel;
import com.module.lifeindex.presenter.LifeindexDetailPresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import weatherserver.WeatherStandIn;

/** One life index's detail: its days, and the error the page shows for an index with none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LifeindexDetailPresenterTest {
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/life-tide-records.json");
    private LifeIndexDetailBean received;
    /**
     * Set by getLifeIndexDetailError; read together with received so that a test can tell success
     * from error.
     */
    private boolean failed;

    private void request(String livingCode) throws InterruptedException {
        AppComponent app = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        LifeindexDetailContract.View view = new LifeindexDetailContract.View() {
            @Override
            public void getLifeIndexDetailSuccess(LifeIndexDetailBean detailData) {
                received = detailData;
            }

            @Override
            public void getLifeIndexDetailError() {
                failed = true;
            }

            @Override
            public void showMessage(String message) {
            }
        };
        LifeindexDetailPresenter presenter = new LifeindexDetailPresenter(new LifeindexDetailModel(app.repositoryManager()), view);
        presenter.mErrorHandler = app.rxErrorHandler();
        presenter.getLifeIndexDetailData("310115", livingCode);
        // The wait ends on either callback, so each test asserts which one fired.
        WeatherStandIn.waitFor(() -> received != null || failed);
    }

    @Test
    public void daysOfTheIndexArrive() throws Exception {
        request("sport");
        // The bean holds one entry per day: size counts the days and get(i) returns one of them,
        // here two, with the second one's date checked.
        assertEquals(2, received.size());
        assertEquals("运动", received.get(0).getName());
        assertEquals("明天", received.get(1).getDate());
    }

    @Test
    public void indexWithoutDetailReportsAnError() throws Exception {
        request("carwash");
        // For carwash the error callback fires and no bean is ever delivered.
        assertTrue(failed);
        assertNull(received);
    }
}
