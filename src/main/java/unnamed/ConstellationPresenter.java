/*
 * Loads a day's fortune data for a constellation and passes the result to the view. It also maps
 * stored or given names onto Constellation2 constants. requestTodayConstellation needs both the
 * model and the view to be attached. Results are delivered on the main thread, and the
 * subscription is tied to the activity's DESTROY event.
 */
package unnamed;

import android.text.TextUtils;

import com.daldato.calendar.repository.bean.FortuneData;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConstellationPresenter extends BasePresenter2<ConstellationContract2.View, FortuneFetcher>
        implements ConstellationContract2.Presenter {

    /**
     * 从 sp 中获取当前星座
     */
    public static Constellation2 getCurrentConstellation() {
        // An empty default means no stored choice. Since no constellation name is expected to be
        // empty, that case falls through to the first constant.
        String constellationName = PreferenceStore.getString("key_sp_constellation", "");
        Constellation2[] constellations = Constellation2.values();
        for (Constellation2 c : constellations) {
            // TextUtils.equals is null-safe, so a null name from either side simply fails to
            // match.
            if (TextUtils.equals(c.getName(), constellationName)) {
                return c;
            }
        }
        //默认第一个
        return constellations[0];
    }

    @Override
    public void requestTodayConstellation(String constellationTag) {
        // If the presenter is not attached to a model or a view, nothing happens and no callback
        // fires.
        if (getModel() == null) return;
        if (getView() == null) return;
        // Switches to the main thread before the observer runs, so view methods are called on the
        // UI thread. The lifecycle binding ends the stream when the activity is destroyed.
        getModel().fetchFortune(constellationTag)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindActivityEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<ApiResponse<FortuneData>>() {
                    @Override
                    public void onNext(ApiResponse<FortuneData> data) {
                        // Even before destroy, the view may be inactive. In that case the result
                        // is dropped without any callback.
                        if (!getView().isActive()) return;
                        if (data.isSuccess()) {
                            getView().getTodayConstellationSuccess(data.getData());
                        } else {
                            getView().getTodayConstellationFailure();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Runs the base observer's error handling first. The view then gets the
                        // failure callback only if it is still active.
                        super.onError(throwable);
                        if (!getView().isActive()) return;
                        getView().getTodayConstellationFailure();
                    }
                });
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * Uses the same name match and first-constant fallback as getCurrentConstellation, but with a
     * caller-supplied name instead of the stored one.
     */
    public Constellation2 getConstellationByName(String name) {
        Constellation2[] constellations = Constellation2.values();
        for (Constellation2 c : constellations) {
            if (TextUtils.equals(c.getName(), name)) {
                return c;
            }
        }
        //默认第一个
        return constellations[0];
    }

}
