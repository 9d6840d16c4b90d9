/*
 * Asks the repository for the download config and hands a successful result to the attached view
 * on the main thread, ending the request when the activity is destroyed.
 */
package unnamed;

import com.daldato.calendar.repository.bean.DownloadConfigData;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The promoted app's download offer from the calendar API. A failed request leaves the view
 * without a config.
 */
public class DownloadConfigPresenterImpl extends BasePresenter2<DownloadConfigContract.View, FortuneRepository> {

    public void fetchDownloadConfig(String appKey, String versionCode) {
        // Without an attached view the request is not made at all, because getView is needed below
        // to bind the lifecycle.
        if (!isViewAttached()) return;
        getModel().getDownloadConfig(appKey, versionCode)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindActivityEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<ResultWrapper<DownloadConfigData>>() {
                    @Override
                    public void onNext(ResultWrapper<DownloadConfigData> response) {
                        // The view can stop being active while the request runs, so both its state
                        // and the response's success are checked before the data is set.
                        if (getView().isActive() && response.isSuccess()) {
                            getView().setDownloadConfigData(response.getData());
                        }
                    }
                });
    }
}
