/*
 * Declares the view and model of a weather video screen. The view receives the loaded video list
 * with a success flag and asks for a URL per weather type through a callback, and the model
 * returns Observables for both fetches.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.modules.forecast.entities.WeatherVideoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface WeatherVideoContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View2 extends IView {

        void onLoadDataFinish(boolean isSuccess, List<WeatherVideoBean> data);
        void requestVideoUrl(String weatherType, VideoUrlCallback callback);
    }

    interface Model extends IModel {

        Observable<BaseResponse<String>> requestVideoData(int cityType);
        Observable<ResponseBody> getVideoUrl(String url);
    }
}
