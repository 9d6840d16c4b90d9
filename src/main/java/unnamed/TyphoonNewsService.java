package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.AskNewsBean;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.TyphoonEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The weather server's news articles of a kind of page (the home page's middle row, the typhoon
 * page), paged; and the typhoons now active.
 */
public interface TyphoonNewsService {

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/news/list")
    Flowable<BaseResponse<List<AskNewsBean>>> getNews(@Query("areaCode") String areaCode, @Query("modelType") int modelType,
                                                      @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/news/list")
    Flowable<BaseResponse<List<AskNewsBean>>> getFlipperNews(@Query("areaCode") String areaCode, @Query("pageNum") int pageNum,
                                                             @Query("modelType") int modelType, @Query("pageSize") int pageSize);

    /** The typhoons now active: the weather group named (typhoon) of the area in the params. */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/weather/group")
    Observable<BaseResponse<TyphoonEntity>> requestTyphoonInfo(@Query("groups") String groups, @QueryMap Map<String, String> requestParam);
}
