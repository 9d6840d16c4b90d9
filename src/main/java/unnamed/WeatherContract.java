/*
 * Defines what a city's weather page and its model exchange. The view takes the card list,
 * real-time weather, minute rain, the forecast video banner and location results. Each of the
 * model's calls returns an Observable of a BaseResponse.
 */
package unnamed;

import android.app.Activity;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.main.bean.WeatherBean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.WaterEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.service.agreendb.entity.AttentionCityEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * MVP contract of one city's weather page: the presenter loads the weather groups through the
 * model and hands the page its cards.
 */
public interface WeatherContract {

    interface WeatherView2 extends IView {
        Activity getActivity();

        /** The cards of the page; null with isSuccess false when the load failed. */
        void onResponseData(List<CommItemBean> dataList, boolean isSuccess);

        void initRealTimeData(RealTimeWeatherBean bean);

        void showMinutelyRain(WaterEntity entity);

        void showWeatherForecastBanner(List<WeatherVideoBean> list);

        void updateLocationFailure();

        void updateLocationSuccess(AttentionCityEntity locationCity);
    }

    /**
     * Having no members of its own, any WeatherView implementation is already a WeatherView2 and
     * can be passed wherever the latter is asked for.
     */
    interface WeatherView extends WeatherView2 {
    }

    interface WeatherModel extends IModel {
        /**
         * Takes a whole AttentionCityEntity rather than coordinates, plus an id string.
         */
        Observable<BaseResponse<WeatherBean>> requestWeatherGroupData(AttentionCityEntity attentionCityEntity, String id);

        Observable<BaseResponse<String>> uploadPositionCity(RequestBody body);

        Observable<BaseResponse<String>> textToAudio(RequestBody body);

        Observable<BaseResponse<String>> requestVideoData(int page, int pageSize);

        Observable<BaseResponse<String>> getCesuanList();

        Observable<BaseResponse<String>> getAreaCode(String lon, String lat);

        Observable<BaseResponse<FlipperNewsInfo>> requestFlipperNews();

        /**
         * lon, lat and timestamp are all Strings, the same shape as the query values of
         * WeatherDataApiService.requestWeatherData.
         */
        Observable<BaseResponse<WeatherBean>> requestMinutelyRain(String lon, String lat, String timestamp);
    }
}
