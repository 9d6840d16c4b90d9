package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Records a completed energy task; the answer is the energy it earned.
 */
public interface EnergyTaskApi {
    @POST("/weatapi/task/task-success")
    Observable<BaseResponse<Integer>> taskSuccess(@Query("taskCode") String taskCode);
}
