package unnamed;

import com.module.news.bean.InfoItemBean;
import com.module.news.bean.InfoStreamAd;
import com.service.snews.listener.OnDataLoadListener;

import java.util.List;

/**
 * The interface News view.
 */
public interface NewsView {
    /**
     * Gets news list.
     *
     * @param type     the type
     * @param list     the list
     */
    void getNewsList(String type, List<InfoItemBean> list);

    /**
     * Gets load data listener.
     *
     * @return the load data listener
     */
    OnDataLoadListener getLoadDataListener();

    /**
     * Insert ad.
     *
     * @param ad the ad
     */
    void insertAd(InfoStreamAd ad);

    /**
     * Close ad.
     *
     * @param ad the ad
     */
    void closeAd(InfoStreamAd ad);

    /**
     * Cancel loading.
     *
     * @param cancelLoading the cancel loading
     */
    void cancelLoading(boolean cancelLoading);

    /**
     * Insert hot weather first ad.
     *
     * @param ad the ad
     */
    void insertHotWeatherFirstAd(InfoStreamAd ad);
}
