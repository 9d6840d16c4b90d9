package unnamed;

import android.app.Activity;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.main.bean.Hours72Bean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * One day's page of the 15-day detail: the model asks for the day's hours, the view shows them.
 */
public interface WeatherDetailsContract {
    interface View2 extends IView {
        Activity getActivity();

        void show24HourData(List<Hours72Bean.HoursEntity> hours);
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<Hours72Bean.HoursEntity>>> requestOneDay24HourData(String cityId, String time);
    }
}
