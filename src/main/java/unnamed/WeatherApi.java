/*
 * Retrofit endpoints for weather data, area-code lookup and ad logging, each carrying the same
 * Domain-Name header.
 */
package unnamed;

import com.comm.common_sdk.base.response.AttentionResponse;
import com.comm.common_sdk.base.response.BaseResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WeatherApi {

    /**
     * The paths start with a slash, so Retrofit resolves them from the host root and drops any
     * path in the base URL.
     */
    @Headers({
            "Domain-Name: weather"
    })
    @GET("/weatapi/data/today")
    Observable<BaseResponse<AttentionResponse>> getTodayWeather(@Query("areaCode") String currAreaCode);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null lon or lat is absent
     * from the request URL.
     */
    @Headers({
            "Domain-Name: weather"
    })
    @GET("/weatapi/city/getAreaCodeByLocation")
    Observable<BaseResponse<String>> getAreaCode(@Query("lon") String lon, @Query("lat") String lat);

    @Headers({
            "Domain-Name: weather"
    })
    @GET("/weatapi/historyOfDay/get")
    Observable<BaseResponse<String>> requestHistoryToday();

    /** The web page's video-ad events (AdsRepository.postLog), posted as JSON. */
    @Headers({
            "Domain-Name: weather"
    })
    @POST("/weatapi/ad/log")
    Observable<JsonObject> uploadAdLog(@Body RequestBody body);
}
