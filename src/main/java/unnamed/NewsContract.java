package unnamed;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.module.news.bean.InfoItemBean;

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
    }

    interface Model extends IModel {
    }
}
