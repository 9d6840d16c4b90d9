/*
 * Reports a loaded list of news tab channels, or a failure.
 */
package unnamed;

import com.module.news.bean.NewsTabChannelBean;

import java.util.List;

public interface ChannelListCallback {
    void onSuccess(List<NewsTabChannelBean> channels);

    void onFailure();
}
