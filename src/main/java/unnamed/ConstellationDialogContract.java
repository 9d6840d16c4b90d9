package unnamed;

import androidx.annotation.NonNull;

import com.daldato.calendar.repository.bean.OperationData;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/** A calendar page's operation positions (the SDK API's entries of the page). */
public interface ConstellationDialogContract {

    interface View {
        void setOperationResult(List<OperationData> list);

        <T> LifecycleTransformer<T> bindActivityEvent(@NonNull ActivityEvent event);

        boolean isActive();
    }

    interface Presenter {
        void fetchOperations(String pageKey);
    }
}
