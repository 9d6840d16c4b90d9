package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.weather.majorweather.bean.MajorWeatherBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

/**
 * The major weather page's request, on the weather server: the area's days, fishing sites, ports,
 * weather maps and moon in one answer.
 */
public interface MajorWeatherApi {

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/meteorology/data")
    Observable<BaseResponse<MajorWeatherBean>> getMajorWeather(@QueryMap Map<String, String> params);
}
