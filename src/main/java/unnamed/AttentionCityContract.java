/*
 * Declares both sides of the attention-city screen's MVP pair. View receives results such as city
 * lists, deletions, location outcomes and permission prompts. Model reads and saves the city list
 * and exposes the network calls.
 */
package unnamed;

import android.app.Activity;

import com.comm.common_sdk.base.response.AttentionResponse;
import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.service.agreendb.entity.AttentionCityEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface AttentionCityContract {
    interface View extends IView {
        PermissionRequester getRxPermissions();

        void setAttentionCity(List<AttentionCityEntity> attentionCitys);

        void deleteAttentionCityComplete(AttentionCityEntity attentionCity);

        void refreshAttentionCitys(List<AttentionCityEntity> attentionCitys);

        void hidePermissionWarning(String permission);

        void showPermissionWarning(String permission);

        void updateLocationSuccess(AttentionCityEntity attentionCityEntity);

        void updateLocationFailure();

        void goToSelectCity();

        void deleteAttentionCitysComplete(Map<String, AttentionCityEntity> attentionCityEntityList);

        void noAttentionCity();

        Activity getActivity();

        List<AttentionCityEntity> getCity();

    }

    /**
     * The list methods work synchronously, while the four network methods return Observables
     * wrapping a BaseResponse, so callers must subscribe to get a result or an error.
     */
    interface Model extends IModel {
        List<AttentionCityEntity> querySortAttentionCityWeatherEntitys();

        void saveOrUpdateAttentionCityWeather(List<AttentionCityEntity> weatherEntities);

        /**
         * Coordinates are passed as strings, the same two parameters that WeatherApi.getAreaCode
         * sends as queries.
         */
        Observable<BaseResponse<String>> getAreaCode(String lon, String lat);

        Observable<BaseResponse<AttentionResponse>> getAttentionCityInfo(String areaCode);

        Observable<BaseResponse<String>> uploadPositionCity(RequestBody requestBody);

        Observable<BaseResponse<WeatherVideoBean>> requestWeatherForecastInfo();
    }
}
