/*
 * Supplies fortune data for a given type from the FortuneApi Retrofit service, which the
 * repository manager provides.
 */
package unnamed;

import com.daldato.calendar.repository.bean.FortuneData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class FortuneFetcher extends BaseRepository implements ConstellationContract2.FortuneModel {

    @Override
    public Observable<ApiResponse<FortuneData>> fetchFortune(String type) {

        // The service's Observable is built when this method is called; just() wraps it and
        // flatMap returns it unchanged, so subscribers get exactly what the service call emits.
        return Observable.just(repositoryManager.obtainRetrofitService(FortuneApi.class).getFortune(type)) .flatMap(new Function<Observable<ApiResponse<FortuneData>>, ObservableSource<ApiResponse<FortuneData>>>() {
            @Override
            public ObservableSource<ApiResponse<FortuneData>> apply(Observable<ApiResponse<FortuneData>> api) throws Exception {

                return api ;
            }
        });
    }
}
