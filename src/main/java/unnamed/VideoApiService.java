package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The weather video list, one page at a time; data is the encoded JSON list.
 */
public interface VideoApiService {

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/video/list")
    Observable<BaseResponse<String>> requestVideoData(@Query("page") int page, @Query("pageSize") int pageSize);
}
