package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.weather.module_days.mvp.entity.D45AllWeather;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The 45-day request, on the weather server: the groups named in keys of the area.
 */
public interface WeatherService {

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/d45/data")
    Observable<BaseResponse<D45AllWeather>> getWeatherD45(@Query("keys") String keys, @QueryMap Map<String, String> params);
}
