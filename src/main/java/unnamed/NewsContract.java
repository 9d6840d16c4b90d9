package unnamed;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.module.news.bean.InfoItemBean;
import com.module.news.bean.InfoStreamAd;

import java.util.List;

/**
 * The news pages' MVP contract.
 */
public interface NewsContract {
    /** A page that shows news. */
    interface View extends IView {
        @Override
        default void showMessage(String message) {
        }
    }

    /** A news list page the presenters fill. */
    interface View2 extends IView {
        Activity getActivity();

        void getNewsList(String messageVersion, List<InfoItemBean> infoItemBeans);

        void cancelLoading(boolean isSuccess);

        /** An ad of the stream goes into the list; the stand-in ad service sends none. */
        default void insertAd(InfoStreamAd adInfo) {
        }

        default void insertHotWeatherFirstAd(InfoStreamAd adInfo) {
        }

        default void closeAd(InfoStreamAd adInfo) {
        }
    }

    interface Model extends IModel {
    }
}
