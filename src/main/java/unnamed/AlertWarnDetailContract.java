package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.jpush.entitys.WarnWeatherPushEntity;
import com.jaldatec.module.weather.modules.bean.WeatherCombinationBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * The alert detail page: the model asks for an area's combined weather, the view shows its alerts.
 */
public interface AlertWarnDetailContract {
    interface View extends IView {
        void setAlertWarnCollection(List<WarnWeatherPushEntity> alerts);
    }

    interface Model extends IModel {
        Observable<BaseResponse<WeatherCombinationBean>> getWeatherGroup(String cityName, String composite);
    }
}
