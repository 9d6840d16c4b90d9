/*
 * Creates the FortuneApi service through the inherited service factory and returns its Observable
 * unsubscribed, so no request is sent until a caller subscribes.
 */
package unnamed;

import com.daldato.calendar.repository.bean.OperationData;

import io.reactivex.Observable;

import java.util.List;

/** A page's operation positions from the SDK API. */
public class OperationModel extends BaseRepository {

    public Observable<ApiResponse<List<OperationData>>> getOperationList(String appKey, String pageKey) {
        return serviceFactory.obtainRetrofitService(FortuneApi.class).getOperationList(appKey, pageKey);
    }
}
