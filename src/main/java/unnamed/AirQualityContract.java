package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.modules.bean.AirQualityCollection;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * The air quality page: the model asks for an area's air groups, the page shows them.
 */
public interface AirQualityContract {
    interface AirQualityModuleDependency extends IView {
        void setAirQualityCollection(AirQualityCollection collection, int loadType, boolean isSuccess, boolean isEnd,
                                     boolean isLoadMore, boolean isCache);
    }

    interface Model extends IModel {
        Observable<BaseResponse<AirQualityCollection>> getWeatherGroup(String areaCode, String lon, String lat, String groups);
    }
}
