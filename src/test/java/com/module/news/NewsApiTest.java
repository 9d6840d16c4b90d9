package com.module.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.module.news.bean.ChannelListBean;
import com.module.news.bean.NewsTabChannelBean;
import com.module.news.bean.YiDianInfoStreamNewEntity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.quatatec.netlibrary.XNOkHttpWrapper;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import standin.NewsServer;
import unnamed.AesCipher;
import unnamed.NewsApi;
import unnamed.NewsDataCallback;
import unnamed.NewsDataConverter;
import unnamed.VideoApi;
import unnamed.VideoSigner;

/**
 * The news services as the app reaches them (its shared Retrofit, the URL manager's domains pointed
 * at the news stand-in loaded with the example data).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsApiTest {
    private NewsServer server;
    private NewsApi news;
    private VideoApi videos;

    @Before
    public void setUp() throws Exception {
        server = NewsServer.start(new File("stubs/standin/news-data.json"));
        for (String domain : new String[]{"yidian", "information", "weather", "yilan"}) {
            RetrofitUrlManager.getInstance().putDomain(domain, server.url());
        }
        // Both API interfaces are created from the app's shared Retrofit, so they carry whatever
        // client setup it has.
        Retrofit retrofit = XNOkHttpWrapper.getInstance().getRetrofit();
        news = retrofit.create(NewsApi.class);
        videos = retrofit.create(VideoApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only the channel and the action ("refresh" or "page_down") vary; the other arguments are
     * fixed. blockingFirst waits on the calling thread for the first emitted item.
     */
    private YiDianInfoStreamNewEntity feed(String channel, String action) {
        RequestBody body = new FormBody.Builder().add("clientInfo", "{}").build();
        return news.getRecommendNews("app", "1", "nonce", "key", "user", action, "13", "1", "wifi", "1", "13",
                "2021", "android", channel, "city", "2021", body).blockingFirst();
    }

    /** Loads the news tabs as the news pages do: the channels, or null on an error. */
    private List<ChannelListBean.ChannelsBean> loadTabs() throws InterruptedException {
        // Gets exactly one entry: the built channel list, or null from onError.
        List<List<ChannelListBean.ChannelsBean>> result = new ArrayList<>();
        NewsDataConverter.getInstance().loadChannels(new NewsDataCallback() {
            @Override
            public void onSuccess(List<NewsTabChannelBean> channels) {
                // Raw tab channels become ChannelsBean through buildChannels, with null and false
                // as its other arguments.
                result.add(NewsDataConverter.getInstance().buildChannels(null, channels, false));
            }

            @Override
            public void onError() {
                result.add(null);
            }
        });
        // Pumps the main looper for up to about two seconds, because the callback may be delivered
        // there.
        for (int i = 0; i < 200 && result.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, result.size());
        return result.get(0);
    }

    @Test
    public void channelTabsLoad() throws Exception {
        List<ChannelListBean.ChannelsBean> tabs = loadTabs();
        assertEquals(3, tabs.size());
        assertEquals("推荐", tabs.get(0).getChannel_name());
        assertEquals("yidianzixun", tabs.get(0).getSource());

        // Stopping the server makes the same load fail, so onError adds null.
        server.stop();
        assertNull(loadTabs());
    }

    @Test
    public void feedListsArticlesAndLoadsTheNextPage() {
        YiDianInfoStreamNewEntity first = feed("推荐", "refresh");
        // A refresh of "推荐" returns 13 articles, whose urls are built on the server's own url.
        assertEquals(13, first.getResult().size());
        assertTrue(first.getResult().get(0).getUrl().startsWith(server.url() + "article/"));
        YiDianInfoStreamNewEntity next = feed("推荐", "page_down");
        // page_down continues the same feed: rec14 follows the first page's rec01 to rec13.
        assertEquals("rec14", next.getResult().get(0).getDocid());

    }

    @Test
    public void dislikeRemovesTheArticle() {
        // A code of 0 acknowledges the dislike. The next refresh no longer starts with rec01, and
        // the server has recorded it.
        assertEquals(0, news.dislikeNews("app", "1", "nonce", "key", "rec01", "yd", "").blockingFirst().getCode());
        assertEquals("rec02", feed("推荐", "refresh").getResult().get(0).getDocid());
        assertEquals("[rec01]", server.disliked().toString());
    }

    @Test
    public void videoListsAndGivesItsPlayableUrl() throws Exception {
        assertTrue(videos.requestVideoData(1, 10).blockingFirst().isSuccess());
        // The video id goes into the "params" field encrypted by VideoSigner, with null as its
        // first argument.
        JSONObject query = new JSONObject().put("params", VideoSigner.encryptParams(null, "v1"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), query.toString());
        // The raw body is read as a string, because the answer's data field is itself an encrypted
        // string.
        JSONObject answer = new JSONObject(videos.getVideoUrl(body, 1L).blockingFirst().string());
        assertEquals("200", answer.getString("retcode"));
        // Decrypting data gives a JSON array of url objects; the first one's uri is the relative
        // path of video v1.
        String urls = new AesCipher("RESPONSE_DECRYPT_KEY_PLACEHOLDER").decrypt(answer.getString("data"));
        assertEquals("video/v1.mp4", new JSONArray(urls).getJSONObject(0).getString("uri"));
    }
}
