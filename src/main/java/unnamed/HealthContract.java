package unnamed;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.module.health.entity.HealthEntity;
import com.comm.common_sdk.base.response.BaseResponse;

import io.reactivex.Observable;

/**
 * The health tab's MVP pair: the page shows the health data and a completed task's energy; the
 * model fetches both.
 */
public interface HealthContract {
    interface View extends IView {
        Activity getActivity();

        void setHealthData(HealthEntity healthEntity);

        void taskSucessCallBack(Integer energyNum, int taskType);
    }

    interface Model extends IModel {
        Observable<BaseResponse<HealthEntity>> getHealth(String taskId);

        Observable<BaseResponse<Integer>> taskSuccess(String taskId);
    }
}
