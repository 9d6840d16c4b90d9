/*
 * Declares what a screen must provide so that DownloadConfigPresenterImpl can fetch the promoted
 * app's download config and deliver it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.daldato.calendar.repository.bean.DownloadConfigData;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

/** Screens that offer the promoted app's download. */
public interface DownloadConfigContract {

    interface View {
        void setDownloadConfigData(DownloadConfigData data);

        <T> LifecycleTransformer<T> bindActivityEvent(@NonNull ActivityEvent event);

        /**
         * Checked before a result is delivered, so a screen that is no longer active gets nothing.
         */
        boolean isActive();
    }
}
