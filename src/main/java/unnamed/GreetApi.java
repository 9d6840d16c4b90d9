package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.weather.robot.bean.GreetBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** The health robot's advice for the place of the request: the weather group named by key. */
public interface GreetApi {
    /** key "greet_life_advice": one line of advice on the weather of the place. */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/weather/group")
    Observable<BaseResponse<GreetBean>> getGreetAdvice(@Query("groups") String key, @QueryMap Map<String, String> params);
}
