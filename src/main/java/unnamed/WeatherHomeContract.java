/*
 * Declares what the home tab's view and model offer each other. The view extends
 * MessageBus.OnMessageListener, so the page also takes bus messages. Network calls return
 * Observables wrapping BaseResponse. The two list methods at the end of the model return or take
 * plain values, so they run on the caller's thread.
 */
package unnamed;

import android.app.Activity;

import com.comm.common_sdk.base.response.AttentionResponse;
import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.main.bean.WeatherBean;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.service.agreendb.entity.AttentionCityEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * MVP contract of the home tab, which holds the attended cities' weather pages.
 */
public interface WeatherHomeContract {

    /**
     * Besides the page callbacks below, an implementation must handle MessageBus messages.
     */
    interface HomeMainView extends IView, MessageBus.OnMessageListener {
        Activity getParentActivity();

        /** The attended cities, one weather page each. */
        void setAttentionCity(List<AttentionCityEntity> attentionCityEntityList);

        void refreshAttentionCitys(List<AttentionCityEntity> data);

        void updateDefCity();

        void refreshDefaultCityNotification(RealTimeWeatherBean realTimeBean);

        void deleteAttentionCityComplete(AttentionCityEntity attentionCityEntity);

        /**
         * Empty by default, so a page that does not delete several cities at once need not
         * override it.
         */
        default void deleteAttentionCitys(Map<String, AttentionCityEntity> cityEntitys) {
        }

        /**
         * Also an empty default; it pairs with deleteAttentionCitys and takes the same kind of
         * map.
         */
        default void deleteAttentionCitysComplete(Map<String, AttentionCityEntity> cityEntityMap) {
        }

        /**
         * Called for the case with no attended city, as opposed to setAttentionCity with a list.
         */
        void noAttentionCity();

        void updateLocationFailure();

        void updateLocationSuccess(AttentionCityEntity locationCity);

        /**
         * The page's current cities, which the presenter can read back.
         */
        List<AttentionCityEntity> getCity();
    }

    interface Model extends IModel {
        Observable<BaseResponse<AttentionResponse>> getAttentionCityInfo(String cityName);

        Observable<BaseResponse<String>> getAreaCode(String lon, String lat);

        /**
         * Fetches the weather for one attended city. The extra id is passed alongside the entity.
         */
        Observable<BaseResponse<WeatherBean>> requestWeatherGroupData(AttentionCityEntity attentionCityEntity, String id);

        Observable<BaseResponse<String>> uploadPositionCity(RequestBody body);

        Observable<BaseResponse<String>> getVoiceInfo();

        Observable<BaseResponse<String>> requestHistoryToday();

        Observable<BaseResponse<String>> requestCalendarBackground();

        Observable<BaseResponse<String>> requestOperateConfigData(String id);

        /**
         * Returns the list directly, not as an Observable, so there is no subscribe step.
         */
        List<AttentionCityEntity> querySortAttentionCityWeatherEntitys();

        /**
         * Takes the whole list in one call.
         */
        void saveOrUpdateAttentionCityWeather(List<AttentionCityEntity> weatherData);

        Observable<BaseResponse<WeatherVideoBean>> requestWeatherForecastInfo();
    }
}
