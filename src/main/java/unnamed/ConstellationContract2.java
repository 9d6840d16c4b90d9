/*
 * Splits today's fortune lookup into view, presenter and model roles. The presenter is asked with
 * a sign tag string, and the model's fetchFortune returns an Observable of ApiResponse-wrapped
 * FortuneData for a type string. The view gets either the FortuneData or a failure with no data.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.daldato.calendar.repository.bean.FortuneData;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

/** A sign's fortune of today, from the calendar API. */
public interface ConstellationContract2 {

    interface View {
        void getTodayConstellationSuccess(FortuneData data);

        void getTodayConstellationFailure();

        <T> LifecycleTransformer<T> bindActivityEvent(@NonNull ActivityEvent event);

        boolean isActive();
    }

    interface Presenter {
        void requestTodayConstellation(String constellationTag);

        void detach();
    }

    interface FortuneModel {
        Observable<ApiResponse<FortuneData>> fetchFortune(String type);
    }
}
