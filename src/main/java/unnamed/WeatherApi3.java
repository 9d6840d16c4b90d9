package unnamed;

import com.comm.common_res.entity.weather.WeatherBean;
import com.comm.common_sdk.base.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The weather groups of an area for the desktop widget, from the weather server.
 */
public interface WeatherApi3 {

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/weather/group")
    Observable<BaseResponse<WeatherBean>> requestWeatherInfo(@Query("areaCode") String areaCode, @Query("lon") String lon, @Query("lat") String lat,
                                                             @Query("isPosition") int isPosition, @Query("groups") String groups);
}
