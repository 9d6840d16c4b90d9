/*
 * Declares two Retrofit endpoints, wrapped as RxJava Observables, for the version-check service
 * and for fetching an OSS token. The request is sent on subscription. Each method sends a fixed
 * Domain-Name header, and the absolute paths resolve against the host root of the base URL.
 */
package unnamed;

import com.common.upgrade.bean.OssBean;
import com.common.upgrade.bean.UpgradeResponseDataEntity;
import com.common.upgrade.http.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UpgradeApi {

    /***
     * 查询最新版本
     * @param requestBody
     */
    @POST("/versionSdk/getLastVersion/v1")
    @Headers({"Domain-Name: upgrade"})
    Observable<BaseResponse<UpgradeResponseDataEntity>> fetchLastVersion(@Body RequestBody requestBody);

    /***
     * 获取OSS TOKEN
     * @param appCode OSS账号类型
     */
    @GET("/v1/oss/token")
    @Headers({"Domain-Name: request_token"})
    Observable<BaseResponse<OssBean>> fetchOssToken(@Query("appCode") String appCode);

}
