/*
 * Ties the 15-day detail page's view to its model. The model's four calls return Observables for
 * real-time weather, the 15-day and 24-hour lists, and GanZiBean data. The view receives the
 * results through its setters and list initialisers. It also hands back its area code, publish
 * time and current real-time bean, so a presenter can read the page's state as well as set it.
 */
package unnamed;

import android.app.Activity;

import com.comm.common_sdk.base.response.BaseResponse;
import com.comm.common_sdk.base.response.WeatherResponseContent;
import com.comm.common_res.entity.D45WeatherX;
import com.jaldatec.module.weather.main.bean.Weather45DayBean;
import com.jaldatec.module.weather.modules.bean.RealTimeWeatherBean;
import com.jaldatec.module.weather.modules.weatherdetail.bean.GanZiBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.service.agreendb.entity.AttentionCityEntity;

import java.util.List;

import io.reactivex.Observable;

/**
 * The 15-day detail page: the model asks for a city's days and weather, the view pages through
 * the days.
 */
public interface WeatherCityContract {
    interface View2 extends IView {
        Activity getActivity();

        void initCurrentData();

        void setBottomMargin(boolean isAdjust);

        void setRealTimeWeatherBean(RealTimeWeatherBean realTimeBean);

        RealTimeWeatherBean getRealTimeWeatherBean();

        String getAreaCode();

        String getPublishTime();

        void initWeather16DayList(List<D45WeatherX> days, boolean isRefresh);

        void initWeather2DayList(List<D45WeatherX> days);

        void showStatusView();

        void refreshFinish(boolean success);
    }

    interface Model extends IModel {
        Observable<BaseResponse<WeatherResponseContent>> getRealTimeWeather(AttentionCityEntity attentionCityEntity);

        /**
         * Both list calls return Weather45DayBean and are keyed by a city id string rather than a
         * whole AttentionCityEntity.
         */
        Observable<BaseResponse<Weather45DayBean>> getWeather15DayList(String cityId);

        Observable<BaseResponse<Weather45DayBean>> getWeather24HourList(String cityId);

        Observable<BaseResponse<GanZiBean>> getYjData(String areaCode);
    }
}
