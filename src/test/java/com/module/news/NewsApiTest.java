package com.module.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.news.bean.HotInforItemBean;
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
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.NewsServer;
import unnamed.AesCipher;
import unnamed.NewsApi;
import unnamed.VideoApi;
import unnamed.VideoSigner;

/**
 * The news services as the app's Retrofit interfaces reach them: the URL manager's domains point at
 * the news stand-in, loaded with the example data.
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
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://news.invalid/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        news = retrofit.create(NewsApi.class);
        videos = retrofit.create(VideoApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private YiDianInfoStreamNewEntity feed(String channel, String action) {
        RequestBody body = new FormBody.Builder().add("clientInfo", "{}").build();
        return news.getRecommendNews("app", "1", "nonce", "key", "user", action, "13", "1", "wifi", "1", "13",
                "2021", "android", channel, "city", "2021", body).blockingFirst();
    }

    @Test
    public void channelTabsLoad() {
        BaseResponse<List<NewsTabChannelBean>> tabs = news.getNewsTabChannels().blockingFirst();
        assertTrue(tabs.isSuccess());
        assertEquals("推荐", tabs.getData().get(0).name);
        assertEquals("yidianzixun", tabs.getData().get(0).source);
    }

    @Test
    public void feedListsArticlesAndLoadsTheNextPage() {
        YiDianInfoStreamNewEntity first = feed("推荐", "refresh");
        assertEquals(13, first.getResult().size());
        assertTrue(first.getResult().get(0).getUrl().startsWith(server.url() + "article/"));
        YiDianInfoStreamNewEntity next = feed("推荐", "page_down");
        assertEquals("rec14", next.getResult().get(0).getDocid());

        List<HotInforItemBean> page2 = news.getInformationList("", "2", 7, 2, 10, "information", 1).blockingFirst().getData();
        assertEquals(2, page2.size());
    }

    @Test
    public void dislikeRemovesTheArticle() {
        assertEquals(0, news.dislikeNews("app", "1", "nonce", "key", "rec01", "yd", "").blockingFirst().getCode());
        assertEquals("rec02", feed("推荐", "refresh").getResult().get(0).getDocid());
        assertEquals("[rec01]", server.disliked().toString());
    }

    @Test
    public void emptyChannelListsNothing() {
        assertEquals(0, feed("科技", "refresh").getResult().size());
    }

    @Test
    public void videoListsAndGivesItsPlayableUrl() throws Exception {
        assertTrue(videos.requestVideoData(1, 10).blockingFirst().isSuccess());
        JSONObject query = new JSONObject().put("params", VideoSigner.encryptParams(null, "v1"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), query.toString());
        JSONObject answer = new JSONObject(videos.getVideoUrl(body, 1L).blockingFirst().string());
        assertEquals("200", answer.getString("retcode"));
        String urls = new AesCipher("RESPONSE_DECRYPT_KEY_PLACEHOLDER").decrypt(answer.getString("data"));
        assertEquals("video/v1.mp4", new JSONArray(urls).getJSONObject(0).getString("uri"));
    }

    @Test(expected = RuntimeException.class)
    public void failedLoadErrors() {
        server.stop();
        feed("推荐", "refresh");
    }
}
