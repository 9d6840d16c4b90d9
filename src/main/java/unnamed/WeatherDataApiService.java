/*
 * Fetches weather groups by coordinates and a timestamp string from /weatapi/weather/data, a
 * different path from the area-code based group endpoint. The Observable carries the server's
 * BaseResponse wrapper around a WeatherBean.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.main.bean.WeatherBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Weather groups of a location, e.g. the minute rain where the user stands.
 */
public interface WeatherDataApiService {

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/weather/data")
    Observable<BaseResponse<WeatherBean>> requestWeatherData(@Query("lon") String lon, @Query("lat") String lat, @Query("timestamp") String timestamp,
                                                             @Query("isPosition") int isPosition, @Query("groups") String groups);
}
