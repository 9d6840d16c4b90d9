/*
 * Only the view side is declared: display strings for the selected day, a holiday call without
 * data, and the sign's fortune as a SimpleFortuneData list or a failure. bindActivityEvent gives
 * an RxLifecycle transformer that ends a stream at a chosen activity event.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.daldato.calendar.repository.bean.SimpleFortuneData;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/** The calendar home: the selected day's card and the sign's fortune. */
public interface ConstellationContract {

    interface View {
        void setGanZhiData(String ganZhi);

        void setFestival(String festival);

        /**
         * Takes the lunar text together with the solar term.
         */
        void setSolarTerm(String lunar, String solarTerm);

        void setHolidayResult();

        void setConstellationResult(List<SimpleFortuneData> list);

        void setConstellationFailure();

        <T> LifecycleTransformer<T> bindActivityEvent(@NonNull ActivityEvent event);

        boolean isActive();
    }
}
