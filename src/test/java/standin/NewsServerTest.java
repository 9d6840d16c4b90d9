package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The news stand-in pages feeds as asked and drops a disliked article, until the app's screens run on it. */
public class NewsServerTest {
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = NewsServer.start(new File("stubs/standin/news-data.json"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(path.contains("dislike") ? "GET" : "POST");
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void feedPagesDownAndDislikeRemovesTheArticle() throws Exception {
        JsonObject first = get("recommend_channel?channel=" + URLEncoder.encode("推荐", "UTF-8") + "&3rd_userid=u&action=refresh&count=13");
        assertEquals(13, first.getAsJsonArray("result").size());
        JsonObject next = get("recommend_channel?channel=1&3rd_userid=u&action=page_down&count=13");
        assertEquals(2, next.getAsJsonArray("result").size());
        assertEquals("rec14", next.getAsJsonArray("result").get(0).getAsJsonObject().get("docid").getAsString());

        assertEquals(0, get("dislike_news?docid=rec01&yd_userid=x").get("code").getAsInt());
        JsonObject again = get("recommend_channel?channel=1&3rd_userid=u&action=refresh&count=13");
        assertEquals("rec02", again.getAsJsonArray("result").get(0).getAsJsonObject().get("docid").getAsString());
        assertTrue(server.disliked().contains("rec01"));
    }

    @Test
    public void informationPagesAndEmptyChannel() throws Exception {
        assertEquals(2, get("information/v2/list?newsType=2&pageNum=2&pageSize=10").getAsJsonArray("data").size());
        assertEquals(0, get("recommend_channel?channel=3&action=refresh&count=13").getAsJsonArray("result").size());
    }
}
