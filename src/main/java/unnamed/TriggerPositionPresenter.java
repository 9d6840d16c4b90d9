/*
 * Fetches a category's trigger positions for the SDK's app key. Each successful answer is cached
 * as JSON in PreferenceStore, and an active view is handed the answer too. isTriggered reads only
 * that cache, never the network, so it answers false until a fetch for that category has succeeded
 * once.
 */
package unnamed;

import android.text.TextUtils;

import com.daldato.calendar.repository.bean.TriggerPositionData;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * The SDK's trigger positions of a category ("native"). Each answer is kept under
 * "trigger_CATEGORY", from which isTriggered reads.
 */
public class TriggerPositionPresenter extends BasePresenter2<TriggerPositionContract.View, TriggerPositionRepository> {
    private final Gson gson = new Gson();

    public void fetchTriggerPositions(String category, List<String> positionCodes) {
        // Without a view there is no lifecycle to bind the request to, so nothing is fetched.
        if (!isViewAttached()) return;
        // Binding to DESTROY ends the subscription when the activity is destroyed, so a late
        // answer is neither cached nor delivered.
        getModel().queryTriggerPositions(CalendarSdk.getInstance().getAppKey(), category, positionCodes)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindActivityEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<ApiResponse<List<TriggerPositionData>>>() {
                    @Override
                    public void onNext(ApiResponse<List<TriggerPositionData>> response) {
                        // A failed answer leaves the previously cached list in place.
                        if (!response.isSuccess()) return;
                        // The answer is cached before the view check, so isTriggered sees it even
                        // if the screen is inactive. For example, category native is stored under
                        // trigger_native.
                        PreferenceStore.putString(String.format("trigger_%s", category), gson.toJson(response.getData()));
                        if (getView().isActive()) {
                            getView().setTriggerPositionResult(response.getData());
                        }
                    }
                });
    }

    /** Whether the kept answer masks the position; false when nothing is kept for it. */
    public boolean isTriggered(String category, String positionCode) {
        String json = PreferenceStore.getString(String.format("trigger_%s", category), null);
        // A null or empty cache means the category was never fetched successfully.
        if (TextUtils.isEmpty(json)) return false;
        try {
            List<TriggerPositionData> list = gson.fromJson(json, new TypeToken<List<TriggerPositionData>>() {
            }.getType());
            if (list == null) return false;
            for (TriggerPositionData data : list) {
                // The first entry with a matching code decides the result, and later duplicates
                // are ignored.
                if (TextUtils.equals(positionCode, data.getPositionCode())) {
                    return data.isMask();
                }
            }
        } catch (JsonParseException e) {
            // JSON that can't be parsed falls through to false.
            e.printStackTrace();
        }
        return false;
    }
}
