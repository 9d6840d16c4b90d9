/*
 * Declares Retrofit endpoints of the weather server, each returning an RxJava Observable that
 * emits the server's BaseResponse wrapper. The same GET path /weatapi/weather/group serves four
 * methods here, told apart only by the Java type the body is read into and by the groups string
 * the caller passes. Which fields come back depends on that string. As with Retrofit's Rx adapter,
 * a request is made only when its Observable is subscribed.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.comm.common_sdk.base.response.WeatherResponseContent;
import com.jaldatec.module.weather.main.bean.Weather45DayBean;
import com.jaldatec.module.weather.main.bean.WeatherBean;
import com.jaldatec.module.weather.modules.bean.WeatherCombinationBean;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The weather server's data: weather groups of an area (or of a location when no area code is
 * given), named by the keys of {@link WeatherBean}, and the home page's other content. Every
 * endpoint sends the header "Domain-Name: weather".
 */
public interface WeatherApiService {

    /**
     * isPosition is sent as an integer query value; this method and getWeatherData send the same
     * request and read it into the same type.
     */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/weather/group")
    Observable<BaseResponse<WeatherBean>> requestWeatherGroupData(@Query("areaCode") String areaCode, @Query("lon") String lon, @Query("lat") String lat,
                                                                  @Query("isPosition") int isPosition, @Query("groups") String groups);

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/weather/group")
    Observable<BaseResponse<WeatherBean>> getWeatherData(@Query("areaCode") String areaCode, @Query("lon") String lon, @Query("lat") String lat,
                                                         @Query("isPosition") int isPosition, @Query("groups") String groups);

    /**
     * Parameters here run areaCode, lat, lon, unlike the lon-then-lat order of the two methods
     * above. The query names fix what the server gets, but callers must pass the arguments in this
     * order.
     */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/weather/group")
    Observable<BaseResponse<Weather45DayBean>> getWeatherForecast(@Query("areaCode") String areaCode, @Query("lat") String lat, @Query("lon") String lon,
                                                                  @Query("isPosition") int isPosition, @Query("groups") String groups);

    /**
     * Both POST endpoints in this interface send the caller's RequestBody unchanged and read the
     * answer's data as a String inside the wrapper.
     */
    @Headers({"Domain-Name: weather"})
    @POST("/weatapi/city/upload")
    Observable<BaseResponse<String>> uploadPositionCity(@Body RequestBody body);

    @Headers({"Domain-Name: weather"})
    @POST("/weatapi/voice/textToAudio")
    Observable<BaseResponse<String>> textToAudio(@Body RequestBody body);

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/voice/info")
    Observable<BaseResponse<String>> getVoiceInfo();

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/calendar/background")
    Observable<BaseResponse<String>> requestCalendarBackground();

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/operate/config")
    Observable<BaseResponse<String>> requestOperateConfigData(@Query("id") String id);

    /**
     * This and getWeatherForecastInfo below both GET the same path with no query and read the same
     * type.
     */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/video/forecast")
    Observable<BaseResponse<WeatherVideoBean>> requestWeatherForecastInfo();

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/video/forecast")
    Observable<BaseResponse<WeatherVideoBean>> getWeatherForecastInfo();

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/news/flipper")
    Observable<BaseResponse<FlipperNewsInfo>> requestFlipperNews();

    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/cesuan/list")
    Observable<BaseResponse<String>> getCesuanList();

    /** The groups named (comma separated) of an area, e.g. "alert" for the alert page. */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/weather/group")
    Observable<BaseResponse<WeatherCombinationBean>> getWeatherGroup(@Query("areaCode") String areaCode, @Query("groups") String groups);

    /** The weather now of an area. */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/data/today")
    Observable<BaseResponse<WeatherResponseContent>> getRealTimeWeather(@Query("areaCode") String areaCode);

    /** The weather now of the located area, with the location. */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/data/today")
    Observable<BaseResponse<WeatherResponseContent>> getPositionRealTimeWeather(@Query("areaCode") String areaCode, @Query("lat") String lat, @Query("lon") String lon);
}
