package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the video API (Domain-Name yilan): the video list, one page at a time, with
 * its payload encoded, and the playable url of one video, asked for with a signed body.
 */
public interface VideoApi {
    @Headers({"Domain-Name: yilan"})
    @GET("/video/list")
    Observable<BaseResponse<String>> requestVideoData(@Query("page") int page, @Query("size") int size);

    @Headers({"Domain-Name: yilan"})
    @POST("/video/play_url")
    Observable<ResponseBody> getVideoUrl(@Body RequestBody body, @Query("timestamp") long timestamp);
}
