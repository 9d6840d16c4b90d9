package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.lifeindex.bean.FishInfoBean;
import com.module.lifeindex.bean.LifeIndexDetailBean;
import com.module.lifeindex.bean.LifeIndexRootBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The life-index requests, on the weather server (the "weather" domain of the URL manager).
 */
public interface LifeIndexApi {

    /** The index groups of an area; keys names the group asked for ("living"). */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/living/list")
    Observable<BaseResponse<LifeIndexRootBean>> getLifeIndexListApi(@Query("keys") String keys, @Query("areaCode") String areaCode,
                                                                    @Query("lat") String lat, @Query("lon") String lon);

    /** The days of one index of an area. */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/living/detail")
    Observable<BaseResponse<LifeIndexDetailBean>> getLifeIndexDetailApi(@Query("areaCode") String areaCode, @Query("livingCode") String livingCode);

    /** Whether the area has fishing information. */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/living/fish")
    Observable<BaseResponse<FishInfoBean>> getFishInfoApi(@Query("keys") String keys, @QueryMap Map<String, String> params);
}
