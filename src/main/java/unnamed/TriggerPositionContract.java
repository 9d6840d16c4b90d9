/*
 * The view side that TriggerPositionPresenter drives. It receives fetched positions, binds
 * requests to its activity's lifecycle, and reports whether it can still take results.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.daldato.calendar.repository.bean.TriggerPositionData;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/** Screens whose entries the SDK's trigger positions switch. */
public interface TriggerPositionContract {

    interface View {
        void setTriggerPositionResult(List<TriggerPositionData> list);

        <T> LifecycleTransformer<T> bindActivityEvent(@NonNull ActivityEvent event);

        /**
         * Checked before each result is delivered, so a screen that has gone inactive is skipped.
         */
        boolean isActive();
    }
}
