/*
 * Declares the news module's HTTP calls for Retrofit: a recommended-news feed, a hot-information
 * list, dislike feedback, a channel list and the news tab configuration. Each call carries a
 * Domain-Name header naming the backend it targets. Each returns an RxJava Flowable, so no request
 * is sent until the Flowable is subscribed.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.news.bean.ChannelListBean;
import com.module.news.bean.HotInforItemBean;
import com.module.news.bean.NewsTabChannelBean;
import com.module.news.bean.YiDianInfoFeedBackEntity;
import com.module.news.bean.YiDianInfoStreamNewEntity;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NewsApi {

    /**
     * A POST whose parameters all travel in the query string as strings, with the body sent
     * separately. Retrofit leaves out any query parameter passed as null.
     */
    @Headers({"Domain-Name: yidian"})
    @POST("/recommend_channel")
    Flowable<YiDianInfoStreamNewEntity> getRecommendNews(
            @retrofit2.http.Query("appid") String appid,
            @retrofit2.http.Query("timestamp") String timestamp,
            @retrofit2.http.Query("nonce") String nonce,
            @retrofit2.http.Query("secretkey") String secretkey,
            @retrofit2.http.Query("3rd_userid") String thirdUserId,
            @retrofit2.http.Query("action") String action,
            @retrofit2.http.Query("count") String count,
            @retrofit2.http.Query("history_timestamp") String historyTs,
            @retrofit2.http.Query("net") String net,
            @retrofit2.http.Query("refresh") String refresh,
            @retrofit2.http.Query("history_count") String historyCount,
            @retrofit2.http.Query("version") String version,
            @retrofit2.http.Query("platform") String platform,
            @retrofit2.http.Query("channel") String channel,
            @retrofit2.http.Query("city") String city,
            @retrofit2.http.Query("api_version") String apiVersion,
            @retrofit2.http.Body RequestBody requestBody);

    /**
     * The int parameters are always sent, so zero goes out as "0" instead of being dropped. The
     * list arrives wrapped in a BaseResponse.
     */
    @Headers({"Domain-Name: information"})
    @GET("/information/v2/list")
    Flowable<com.comm.common_sdk.base.response.BaseResponse<List<HotInforItemBean>>> getInformationList(
            @retrofit2.http.Query("query") String query,
            @retrofit2.http.Query("newsType") String newsType,
            @retrofit2.http.Query("days") int days,
            @retrofit2.http.Query("pageNum") int pageNum,
            @retrofit2.http.Query("pageSize") int pageSize,
            @retrofit2.http.Query("source") String source,
            @retrofit2.http.Query("action") int action
    );

    /**
     * docid and reason identify the item and the cause. The appid, timestamp, nonce and secretkey
     * query values are the same ones the other calls with this header take.
     */
    @Headers({"Domain-Name: yidian"})
    @GET("/dislike_news")
    Flowable<YiDianInfoFeedBackEntity> dislikeNews(
            @retrofit2.http.Query("appid") String appid,
            @retrofit2.http.Query("timestamp") String timestamp,
            @retrofit2.http.Query("nonce") String nonce,
            @retrofit2.http.Query("secretkey") String secretkey,
            @retrofit2.http.Query("docid") String docId,
            @retrofit2.http.Query("yd_userid") String ydUserId,
            @retrofit2.http.Query("reason") String reason);

    /**
     * A POST carrying only query parameters and no body.
     */
    @Headers({"Domain-Name: yidian"})
    @POST("/get_channel_list")
    Flowable<ChannelListBean> getChannelList(
            @retrofit2.http.Query("appid") String appid,
            @retrofit2.http.Query("timestamp") String timestamp,
            @retrofit2.http.Query("nonce") String nonce,
            @retrofit2.http.Query("secretkey") String secretkey
    );

    /**
     * Takes no parameters, and its list arrives wrapped in a BaseResponse.
     */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/tab-config/refa/tab")
    Flowable<BaseResponse<List<NewsTabChannelBean>>> getNewsTabChannels();
}
