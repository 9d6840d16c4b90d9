/*
 * Queries trigger-position data for a mid, a category and a list of position codes. The arguments
 * are packed into a map, turned into a request body by toRequestBody, and sent through the
 * FortuneApi service obtained from serviceFactory.
 */
package unnamed;

import com.daldato.calendar.repository.bean.TriggerPositionData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

public class TriggerPositionRepository extends BaseRepository  implements TabooListener.Callback {

    @Override
    public Observable<ApiResponse<List<TriggerPositionData>>> queryTriggerPositions(String mid,String category,List<String> positionCodeList) {
        HashMap<String,Object> request = new HashMap<>();
        request.put("mid",mid);
        request.put("category",category);
        request.put("positionCodeList",positionCodeList);

        // The FortuneApi method is invoked as soon as this method runs and returns an Observable.
        // Wrapping it in just and applying the identity flatMap re-emits that Observable's items
        // unchanged, so subscribers receive the API response as it is.
        return Observable.just(serviceFactory.obtainRetrofitService(FortuneApi.class).queryTriggerPositions(toRequestBody(request))).flatMap(new Function<Observable<ApiResponse<List<TriggerPositionData>>>, ObservableSource<ApiResponse<List<TriggerPositionData>>>>() {
            @Override
            public ObservableSource<ApiResponse<List<TriggerPositionData>>> apply(Observable<ApiResponse<List<TriggerPositionData>>> apiResponseObservable) throws Exception {
                return apiResponseObservable;
            }
        });
    }
}
