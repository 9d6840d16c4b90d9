/*
 * Retrofit interface with two calls that return Observables of BaseResponse: a GET of healthy-life
 * data filtered by a keys query, and a POST that reports a completed task by taskCode, both
 * sending the header Domain-Name: health-mock.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.health.entity.HealthEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 描述：健康
 */
public interface HealthService {
    @Headers("Domain-Name: health-mock")
    @GET("/weatapi/healthy-life")
    Observable<BaseResponse<HealthEntity>> getHealth(@Query("keys") String keys);


    @Headers("Domain-Name: health-mock")
    @POST("/weatapi/task/task-success")
    Observable<BaseResponse<Integer>> taskSuccess(@Query("taskCode") String taskCode);


}
