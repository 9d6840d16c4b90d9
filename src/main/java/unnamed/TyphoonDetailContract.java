package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.TyphoonEntity;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.TyphoonSingle;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

/**
 * The typhoon page: the model asks for the typhoons now active, the view shows their tracks and
 * the flipping news row.
 */
public interface TyphoonDetailContract {

    interface TyphoonDetailView extends IView {
        void showFlipperNews(FlipperNewsInfo flipperNewsInfo);

        void getTyphoonInfo(ArrayList<TyphoonSingle> typhoons);
    }

    interface TyphoonDetailModelApi extends IModel {
        Observable<BaseResponse<TyphoonEntity>> requestTyphoonInfo(String typhoonLocationInfo, Map<String, String> requestParam);
    }
}
