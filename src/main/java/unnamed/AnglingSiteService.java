package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.weather.angling.slte.bean.AnglingSiteBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The fishing sites request, on the weather server: the group keys names ("fish_farm").
 */
public interface AnglingSiteService {

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/fish/farm")
    Observable<BaseResponse<AnglingSiteBean>> getAnglingSiteData(@Query("keys") String keys, @QueryMap Map<String, String> params);
}
