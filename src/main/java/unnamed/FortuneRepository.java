package unnamed;

import com.daldato.calendar.repository.bean.SimpleFortuneData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The signs' fortunes from the calendar API.
 */
public class FortuneRepository {

    public interface FortuneService {
        @Headers("Domain-Name: calendar-api")
        @GET("fortune/simple")
        Observable<ResultWrapper<List<SimpleFortuneData>>> getFortunes(@Query("signs") String signs);
    }

    /** @param signs sign keys separated by commas */
    public Observable<ResultWrapper<List<SimpleFortuneData>>> getFortunes(String signs) {
        return RetrofitManager.getCalendarRetrofit().create(FortuneService.class).getFortunes(signs);
    }
}
