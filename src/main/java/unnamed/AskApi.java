package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Today's health question: the user's answer (an option's text) is submitted; the data says
 * whether it was right ("true" or "false").
 */
public interface AskApi {
    @POST("/weatapi/question/answer")
    Observable<BaseResponse<String>> submitAnswer(@Query("questionId") int questionId, @Query("answer") String answer);
}
