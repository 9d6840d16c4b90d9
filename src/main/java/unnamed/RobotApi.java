package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.weather.robot.bean.GreetBean;
import com.weather.robot.bean.MinuteDataBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** The home robot's data for the place of the request: the weather group named by key. */
public interface RobotApi {
    /** key "greet_first_page": the greetings on the weather of the place. */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/weather/group")
    Observable<BaseResponse<GreetBean>> getGreet(@Query("groups") String key, @QueryMap Map<String, String> params);

    /** key "minutes_rain": the coming two hours of rain, encoded (ResponseDecoder). */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/weather/group")
    Observable<BaseResponse<MinuteDataBean>> getMinuteRain(@Query("groups") String key, @QueryMap Map<String, String> params);
}
