/*
 * Declares four Retrofit endpoints, wrapped as RxJava Observables, for start-page configuration,
 * base configuration, logout and a year's holiday calendar. Every method sends the same
 * Domain-Name header value, weather. Each request runs only when the Observable is subscribed.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.main.weather.modules.flash.entity.SplashEntity;
import com.service.alarm.bean.CalenDarBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WeatherApi4 {

    /**
     * 启动页配置
     */
    @GET("/weatapi/refa/start-page-config/list")
    @Headers({"Domain-Name: weather"})
    Observable<BaseResponse<SplashEntity>> getStartPageConfig();

    /**
     * 基础配置
     */
    @POST("/weatapi/refa/config/v1/base")
    @Headers({"Domain-Name: weather"})
    Observable<BaseResponse<String>> getBaseConfig(@Body RequestBody body);

    /**
     * 注销
     */
    @POST("/account/logout")
    @Headers({"Domain-Name: weather"})
    Observable<BaseResponse<String>> logout();

    /**
     * 获取节假日的放假和补班的日期
     */
    @GET("/weatapi/v1/calendar/holiday")
    @Headers({"Domain-Name: weather"})
    Observable<BaseResponse<List<CalenDarBean>>> getHolidayCalendar(@Query("year") String year);

}
