/*
 * Loads the operation entries for one page and shows them, with a local cache as fallback. Results
 * arrive on the main thread, and the subscription ends when the activity is destroyed. A
 * successful response is shown if it is non-empty and is always saved as JSON under "operation_"
 * plus the page key. A failed response or a stream error instead shows whatever list that key
 * holds.
 */
package unnamed;

import android.text.TextUtils;

import com.daldato.calendar.repository.bean.OperationData;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class OperationPresenter extends BasePresenter2<ConstellationDialogContract.View, OperationModel> implements ConstellationDialogContract.Presenter {

    @Override
    public void fetchOperations(String pageKey) {
        // With no view attached, no request is made at all.
        if (!isViewAttached()) {
            return;
        }

        // The same Gson instance writes the cache and parses it back.
        final Gson gson = new Gson();

        final String appKey = CalendarSdk.getInstance().getAppKey();
        ((OperationModel) getModel()).getOperationList(appKey, pageKey)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getView().bindActivityEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<ApiResponse<List<OperationData>>>() {

                    @Override
                    public void onNext(ApiResponse<List<OperationData>> response) {
                        // If the view is no longer active, the response is dropped: nothing is
                        // shown and nothing is cached.
                        if (getView().isActive()) {
                            if (response.isSuccess() && !CollectionUtils3.isEmpty(response.getData())) {
                                getView().setOperationResult(response.getData());
                                CalendarLogger.info("页面[" + pageKey + "]运营位下发成功");
                            }
                            // Success overwrites the cache even when the data is empty. For
                            // example, an empty list is stored as "[]", so a later fallback parses
                            // an empty list and shows nothing.
                            if (response.isSuccess()) {
                                PreferenceStore.putString(String.format("operation_%s", pageKey), gson.toJson(response.getData()));
                                CalendarLogger.info("页面[" + pageKey + "]运营位缓存成功");
                            } else {
                                CalendarLogger.info("页面[" + pageKey + "]运营位下发失败，准备从缓存获取");
                                loadCachedOperations(pageKey, gson);
                            }
                        }
                    }

                    // Errors take the same cache fallback as an unsuccessful response.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        CalendarLogger.info("页面[" + pageKey + "]运营位下发失败，准备从缓存获取");
                        loadCachedOperations(pageKey, gson);
                    }
                });
    }

    /**
     * Shows the cached list for the page only when it exists, parses, and is non-empty. The
     * TypeToken keeps the element type, so the entries come back as OperationData. A parse failure
     * is caught and nothing is shown.
     */
    private void loadCachedOperations(String pageKey, Gson gson) {
        String operationsJson = PreferenceStore.getString(String.format("operation_%s", pageKey), null);
        if (!TextUtils.isEmpty(operationsJson)) {
            try {
                List<OperationData> operationDataList = gson.fromJson(operationsJson, new TypeToken<List<OperationData>>() {
                }.getType());
                if (!CollectionUtils3.isEmpty(operationDataList)) {
                    CalendarLogger.info("页面[" + pageKey + "]运营位下发失败，正在使用缓存数据");
                    getView().setOperationResult(operationDataList);
                }
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        } else {
            CalendarLogger.info("页面[" + pageKey + "]运营位下发失败，无可用缓存信息");
        }
    }
}
