/*
 * MVP contract for a weather video list. The view is told when loaded pages arrive, is asked to
 * resolve a video URL through a callback, and is told when an in-feed ad is inserted or closed.
 * The model supplies raw data and URL responses as Observables.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.module.news.bean.InfoStreamAd;
import com.module.news.bean.WeatherVideoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface VideoContract {
    interface View2 extends IView {
        void onLoadDataFinish(boolean isAppend, List<WeatherVideoBean> newsItemBeans);

        void requestVideoUrl(String vid, final VideoUrlCallback onCallBack);

        void insertHotWeatherFirstAd(InfoStreamAd infoStreamAd);

        void closeAd(InfoStreamAd infoStreamAd);
    }

    interface Model extends IModel {
        /**
         * Returns the data still wrapped as a String inside BaseResponse; the caller parses it.
         */
        Observable<BaseResponse<String>> requestVideoData(int index);
        /**
         * Gives back the raw okhttp body, so the caller must read and close it.
         */
        Observable<ResponseBody> getVideoUrl(String url);
    }
}
