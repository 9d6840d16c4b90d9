package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.main.bean.Hours72Bean;
import com.jaldatec.module.weather.modules.bean.AirQualityCollection;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The hours of one day (date in epoch milliseconds) and the air of an area, from the weather server.
 */
public interface WeatherApi2 {
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/weather/dayHours")
    Observable<BaseResponse<List<Hours72Bean.HoursEntity>>> requestOneDay24HourData(@Query("areaCode") String areaCode, @Query("date") String date);

    /** The air groups (comma separated) of an area, or of the location when no area is given. */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/weather/group")
    Observable<BaseResponse<AirQualityCollection>> requestAirQuality(@Query("areaCode") String areaCode, @Query("lon") String lon,
                                                                    @Query("lat") String lat, @Query("groups") String groups);
}
