/*
 * Retrofit service of the calendar. Each method carries a Domain-Name header naming its server:
 * calendar-api for a sign's fortune of today, sdk for trigger positions and a page's operation
 * list. Each call returns an RxJava Observable of ApiResponse, and the request is sent only once
 * it is subscribed.
 */
package unnamed;

import com.daldato.calendar.repository.bean.FortuneData;
import com.daldato.calendar.repository.bean.OperationData;
import com.daldato.calendar.repository.bean.TriggerPositionData;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The calendar's services: a sign's fortune of today (calendar API), the SDK API's trigger
 * positions and a page's operation positions.
 */
public interface FortuneApi {
    @Headers("Domain-Name: calendar-api")
    @GET("fortune/today")
    Observable<ApiResponse<FortuneData>> getFortune(@Query("type") String type);

    /**
     * The body is a raw RequestBody, so the caller builds and encodes the payload itself.
     */
    @Headers("Domain-Name: sdk")
    @POST("trigger/position")
    Observable<ApiResponse<List<TriggerPositionData>>> queryTriggerPositions(@Body RequestBody body);

    @Headers("Domain-Name: sdk")
    @GET("operation/list")
    Observable<ApiResponse<List<OperationData>>> getOperationList(@Query("appKey") String appKey, @Query("pageKey") String pageKey);
}
