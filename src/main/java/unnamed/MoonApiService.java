package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.quatatec.service.moon.bean.MoonBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** The moon data of the place of the request: the weather group named by key ("moon"). */
public interface MoonApiService {
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/weather/group")
    Observable<BaseResponse<MoonBean>> getMoonData(@Query("groups") String key, @QueryMap Map<String, String> params);
}
