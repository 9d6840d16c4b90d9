package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.tide.bean.TideDetailBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The tide request, on the weather server (the "weather" domain of the URL manager).
 */
public interface TideService {

    /** The ports of an area with their hourly heights; keys names the group asked for ("port_tide"). */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/tide/detail")
    Observable<BaseResponse<TideDetailBean>> getTideDetail(@Query("keys") String keys, @Query("areaCode") String areaCode,
                                                           @Query("lat") String lat, @Query("lon") String lon);
}
