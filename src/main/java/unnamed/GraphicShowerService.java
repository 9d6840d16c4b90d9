package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.weathergraphic.mvp.entity.GraphicEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The weather server's meteorology data for the weather graphic: the groups named in content
 * ("weather_map,minutes_img") of the area in the request parameters.
 */
public interface GraphicShowerService {
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/meteorology/data")
    Observable<BaseResponse<GraphicEntity>> requestGraphicShowerImages(@Query("content") String content,
                                                                      @QueryMap Map<String, String> urlParams);
}
