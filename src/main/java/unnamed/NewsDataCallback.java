/*
 * Receives the news tab channels when loaded, or a bare error signal.
 */
package unnamed;

import com.module.news.bean.NewsTabChannelBean;

import java.util.List;

public interface NewsDataCallback {
    void onSuccess(List<NewsTabChannelBean> channels);

    void onError();
}
