/*
 * MVP contract for farm-work data. The view exposes its Activity and receives a FarmWorkEntity.
 * The model returns an RxJava Observable of the wrapped server response for a location and a
 * parameter map.
 */
package unnamed;

import android.app.Activity;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.agriculture.mvp.entity.FarmWorkEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface FarmWorkContract {
    interface FarmWorkView extends IView {
        Activity getActivity();

        void setFarmWorkData(FarmWorkEntity mFarmWorkEntity);
    }

    /**
     * 农活Model
     */
    interface FarmWorkModel2 extends IModel {
        Observable<BaseResponse<FarmWorkEntity>> getFarmWork(String queryLocation,Map<String, String> mParam);
    }

}
