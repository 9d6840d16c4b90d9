package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.modules.weatherdetail.bean.GanZiBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The day's almanac (what suits and what to avoid) of an area, from the weather server.
 */
public interface LifeIndexApiService {
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/calendar/yiji")
    Observable<BaseResponse<GanZiBean>> getYjData(@Query("areaCode") String areaCode);
}
