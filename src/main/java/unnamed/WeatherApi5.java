package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/** The feedback service of the weather server: the feedback's JSON, and its images. */
public interface WeatherApi5 {
    @POST(AppPaths.FEEDBACK_SAVE_PATH)
    @Headers({"Domain-Name: weather"})
    Call<BaseResponse> submitFeedback(@Body RequestBody body);

    /** Answers the saved images' names. */
    @Multipart
    @POST("/feedback/upload")
    @Headers({"Domain-Name: weather"})
    Call<BaseResponse> uploadFeedbackImages(@PartMap Map<String, RequestBody> files);
}
