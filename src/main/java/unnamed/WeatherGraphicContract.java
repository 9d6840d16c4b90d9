package unnamed;

import android.app.Activity;

import com.comm.common_res.entity.MinutelyShowerImages;
import com.comm.common_sdk.base.response.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.module.weathergraphic.mvp.entity.GraphicEntity;
import com.module.weathergraphic.mvp.entity.MapImageEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The weather graphic page: the view shows the minute-by-minute rain images and the map images
 * (temperature, wind, humidity) that the model asks the weather server for.
 */
public interface WeatherGraphicContract {
    interface View extends IView {
        Activity getActivity();

        void setMinutelyShowerImagesData(MinutelyShowerImages images);

        void setMapShowerImagesData(List<MapImageEntity> list);
    }

    /** The page's own view. */
    interface View2 extends View {
    }

    interface Model extends IModel {
        Observable<BaseResponse<GraphicEntity>> requestGraphicShowerImages(String content, Map<String, String> urlParams);
    }
}
