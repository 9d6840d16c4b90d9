/*
 * Retrofit endpoints for log off, log out, WeChat binding through sign-in, and fetching profile
 * info. Each returns an RxJava Observable of a BaseResponse and sends the "Domain-Name: user"
 * header.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.service.sginin.bean.UserInfoBean;
import com.weather.PersonalBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserApi {

    @Headers({"Domain-Name: user"})
    @POST("/user/v1/logoff")
    Observable<BaseResponse<String>> logoff();

    @Headers({"Domain-Name: user"})
    @POST("/user/v1/logout")
    Observable<BaseResponse<String>> logout();

    /**
     * The request body passed in is posted as is to the sign-in path.
     */
    @Headers({"Domain-Name: user"})
    @POST("/wechat/v1/signIn")
    Observable<BaseResponse<UserInfoBean>> bindWechat(@Body RequestBody requestBody);



    @Headers({"Domain-Name: user"})
    @GET("/user/v1/userInfo")
    Observable<BaseResponse<PersonalBean>> userInfo();
}
