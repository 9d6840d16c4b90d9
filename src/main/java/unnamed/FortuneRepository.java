/*
 * Wraps the calendar's Retrofit service. Each public method creates FortuneService from
 * RetrofitManager's calendar Retrofit and returns the call's Observable without subscribing, so
 * the request is sent only when the caller subscribes. FortuneService declares the fortunes for
 * comma-separated signs and the download configuration for an app key and version.
 */
package unnamed;

import com.daldato.calendar.repository.bean.DownloadConfigData;
import com.daldato.calendar.repository.bean.SimpleFortuneData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The calendar's remote data: the signs' fortunes (calendar API) and the promoted app's download
 * (SDK API).
 */
public class FortuneRepository {

    public interface FortuneService {
        @Headers("Domain-Name: calendar-api")
        @GET("fortune/simple")
        Observable<ResultWrapper<List<SimpleFortuneData>>> getFortunes(@Query("signs") String signs);

        @Headers("Domain-Name: sdk")
        @GET("download/config")
        Observable<ResultWrapper<DownloadConfigData>> getDownloadConfig(@Query("appKey") String appKey,
                                                                      @Query("versionCode") String versionCode);
    }

    /** @param signs sign keys separated by commas */
    public Observable<ResultWrapper<List<SimpleFortuneData>>> getFortunes(String signs) {
        // The service proxy is created again on every call rather than kept in a field.
        return RetrofitManager.getCalendarRetrofit().create(FortuneService.class).getFortunes(signs);
    }

    public Observable<ResultWrapper<DownloadConfigData>> getDownloadConfig(String appKey, String versionCode) {
        return RetrofitManager.getCalendarRetrofit().create(FortuneService.class).getDownloadConfig(appKey, versionCode);
    }
}
