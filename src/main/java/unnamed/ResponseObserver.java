package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: the answer comes to onNext; a failure is logged, and a subclass that
 * overrides onError calls it too.
 */
public abstract class ResponseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        CalendarLogger.error("请求失败 " + e);
    }

    @Override
    public void onComplete() {
    }
}
