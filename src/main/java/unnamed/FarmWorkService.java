package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.agriculture.mvp.entity.FarmWorkEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The farming weather request, on the weather server: the groups named in keys ("soil,dayInfos").
 */
public interface FarmWorkService {

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/agriculture/data")
    Observable<BaseResponse<FarmWorkEntity>> getFarmWork(@Query("keys") String keys, @QueryMap Map<String, String> params);
}
