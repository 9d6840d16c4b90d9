/*
 * Obtains the app's WeatherApi from the app component's repository manager and calls it against
 * the server the rule starts with a records file. It checks that a loaded area code answers with
 * success, a temperature and a description, and that an unknown code answers with failure and no
 * data.
 */
package weatherserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.comm.common_sdk.base.response.AttentionResponse;
import com.comm.common_sdk.base.response.BaseResponse;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import unnamed.WeatherApi;

/** The app's weather API, routed by the URL manager's "weather" domain to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeatherServerTest {
    /**
     * A JUnit rule's before() runs ahead of setUp, so the server is loaded and its URL registered
     * before the service is made; after() stops it even when a test fails.
     */
    @Rule
    public final WeatherStandIn weather = new WeatherStandIn("stubs/weatherserver/records.json");
    private WeatherApi api;

    @Before
    public void setUp() throws Exception {
        // This is the app's own configured Retrofit service, not one built for the test.
        api = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(WeatherApi.class);
    }

    @Test
    public void todayOfALoadedAreaAndErrorForAnUnknownOne() {
        // blockingFirst waits for the first emitted response, so the call completes before the
        // assertions, and a network error is thrown here.
        BaseResponse<AttentionResponse> today = api.getTodayWeather("110101").blockingFirst();
        assertTrue(today.isSuccess());
        assertEquals(-2.4, today.getData().realTime.getTemperature(), 0.001);
        assertEquals("晴", today.getData().realTime.getWeatherDesc());

        // An area code absent from the loaded records.
        BaseResponse<AttentionResponse> unknown = api.getTodayWeather("999999").blockingFirst();
        assertFalse(unknown.isSuccess());
        assertNull(unknown.getData());
    }
}
