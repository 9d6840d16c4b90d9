package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.AskNewsBean;

import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The weather server's news articles of a kind of page (the home page's middle row, the typhoon
 * page), paged.
 */
public interface TyphoonNewsService {

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/news/list")
    Flowable<BaseResponse<List<AskNewsBean>>> getNews(@Query("areaCode") String areaCode, @Query("modelType") int modelType,
                                                      @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/news/list")
    Flowable<BaseResponse<List<AskNewsBean>>> getFlipperNews(@Query("areaCode") String areaCode, @Query("modelType") int modelType,
                                                             @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}
