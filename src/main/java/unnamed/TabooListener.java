/*
 * The nested Callback asks for trigger positions by mid, category and position codes, and returns
 * them as an Observable of an ApiResponse.
 */
package unnamed;

import com.daldato.calendar.repository.bean.TriggerPositionData;

import io.reactivex.Observable;

import java.util.List;

/** The trigger positions' source. */
public interface TabooListener {

    interface Callback {
        Observable<ApiResponse<List<TriggerPositionData>>> queryTriggerPositions(String mid, String category, List<String> positionCodeList);
    }
}
