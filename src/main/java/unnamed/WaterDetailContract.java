package unnamed;

import android.app.Activity;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.main.bean.WeatherBean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.MinutelyShowerImages;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.WaterEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * The minute-rain page: the model asks for a place's rain radar frames, minute rain and real-time
 * weather; the view shows them, each null when it could not be had.
 */
public interface WaterDetailContract {

    interface WaterDetailView extends IView {
        Activity getActivity();

        void setMinutelyShowerImagesData(MinutelyShowerImages images);

        void setMinWaterData(WaterEntity waterEntity);

        /** isSuccess is false when the request itself failed. */
        void initRealTimeData(RealTimeWeatherBean realTimeBean, boolean isSuccess);
    }

    interface WaterDetailModelApi extends IModel {
        Observable<BaseResponse<WeatherBean>> requestMinutelyShowerImages(String lon, String lat);

        Observable<BaseResponse<WeatherBean>> requestWaterForM(String lon, String lat);

        Observable<BaseResponse<WeatherBean>> requestWeatherGroupData(String lon, String lat, String weatherInfoGroups);
    }
}
