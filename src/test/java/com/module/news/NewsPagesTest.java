package com.module.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.comm.common_res.entity.CommItemBean;
import com.common.webviewservice.WebPageActivity;
import com.module.news.adapter.YdInfoStreamAdapter;
import com.module.news.bean.InfoItemBean;
import com.pelvivel.jk.weabxzl.R;
import com.module.news.mvp.ui.fragment.HotNewsFragment;
import com.module.news.mvp.ui.fragment.InfosFragment;
import com.module.news.mvp.ui.fragment.InFosVideoFragment;
import com.module.news.holders.video.NewsInfoVideoPlayHolder;
import com.service.snews.NewsServerDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import standin.NewsServer;
import unnamed.AppContextHolder;

/** The news pages as the news service hands them out, over the news stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NewsPagesTest {
    private NewsServer server;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        // Without init, navigation(NewsServerDelegate.class) cannot find the service that builds
        // the news fragment.
        ARouter.init(RuntimeEnvironment.getApplication());
        // Fills AppContextHolder's static context through reflection with the Robolectric
        // application.
        Field context = AppContextHolder.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        server = NewsServer.start(new File("stubs/standin/news-data.json"));
        for (String domain : new String[]{"yidian", "information", "weather", "yilan"}) {
            RetrofitUrlManager.getInstance().putDomain(domain, server.url());
        }
        // The activity is run through its setup lifecycle so fragments can be committed into its
        // content view.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Runs a fixed 40 rounds, unlike an early-exit poll. Each round sleeps 20 ms of real time, so
     * network threads can answer, and advances the main looper 20 ms. That fires delayed posts,
     * about 800 ms of each in total.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    private Fragment show(Fragment fragment) throws InterruptedException {
        // commitNow attaches the fragment synchronously into the activity's content container
        // before settling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    @Test
    public void theChannelTabsLoad() throws Exception {
        HotNewsFragment page = (HotNewsFragment) show(ARouter.getInstance().navigation(NewsServerDelegate.class).getNewsFragment());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < page.mNewsPagerAdapter.getItemCount(); i++) {
            titles.add(String.valueOf(page.mNewsPagerAdapter.getPageTitle(i)));
        }
        assertEquals(java.util.Arrays.asList("推荐", "热点", "科技"), titles);
    }

    private static List<String> titles(InfosFragment list) {
        List<String> titles = new ArrayList<>();
        // The adapter mixes row kinds; only InfoItemBean rows count as articles.
        for (CommItemBean row : list.mInfoAdapter.getmList()) {
            if (row instanceof InfoItemBean) {
                titles.add(((InfoItemBean) row).getTitle());
            }
        }
        return titles;
    }

    /** The news tab's "热点" feed (the information list), as the user switches to it. */
    private InfosFragment hotFeed() throws InterruptedException {
        HotNewsFragment page = (HotNewsFragment) show(ARouter.getInstance().navigation(NewsServerDelegate.class).getNewsFragment());
        // Index 1 is the "热点" tab; it switches without animation, and settle lets its fragment
        // load.
        page.mViewPager.setCurrentItem(1, false);
        settle();
        return (InfosFragment) page.mNewsPagerAdapter.getCurFragment(1);
    }

    /** The text the feed's status view shows, null when it shows none. */
    private static String status(InfosFragment feed) {
        // Returns the first visible TextView child, and only while the status view itself is
        // visible.
        for (int i = 0; i < feed.mStatusView.getChildCount(); i++) {
            View child = feed.mStatusView.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE && feed.mStatusView.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void aFeedListsArticlesAndLoadsItsNextPage() throws Exception {
        InfosFragment feed = hotFeed();
        List<String> first = titles(feed);
        assertEquals(10, first.size());
        assertEquals("热点第1条", first.get(0));
        pullUpAtTheEnd(feed);
        List<String> more = titles(feed);
        // One pull-up brings 12 rows, so the second page added the two remaining articles.
        assertEquals(12, more.size());
        assertEquals("热点第12条", more.get(11));
    }

    /** A finger at the end of the list pulls it up. */
    private void pullUpAtTheEnd(InfosFragment feed) throws InterruptedException {
        // Scrolling to the last row first means the upward drag cannot scroll the list and goes to
        // the refresh layout's pull-up.
        feed.recyclerView.scrollToPosition(feed.mInfoAdapter.getItemCount() - 1);
        settle();
        View list = feed.smartRefreshLayout;
        long down = android.os.SystemClock.uptimeMillis();
        // The finger lands at the horizontal centre, 10 px above the bottom edge.
        float x = list.getWidth() / 2f, y = list.getHeight() - 10;
        // The gesture goes down, then moves 200 px up 50 ms later, then lifts at 100 ms. obtain
        // takes the down time and the event time.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_MOVE, x, y - 200, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 100, android.view.MotionEvent.ACTION_UP, x, y - 200, 0));
        settle();
    }

    /** Dislikes the first article listed, by its close button. */
    private static void dislikeTheFirst(InfosFragment feed) throws InterruptedException {
        YdInfoStreamAdapter adapter = feed.mInfoAdapter;
        // Skips leading non-article rows; with no article at all, get would throw
        // IndexOutOfBoundsException.
        int first = 0;
        while (!(adapter.getmList().get(first) instanceof InfoItemBean)) {
            first++;
        }
        // The holder is created and bound directly from the adapter, so its close button can be
        // clicked whether or not the row is laid out.
        RecyclerView.ViewHolder row = adapter.createViewHolder(feed.recyclerView, adapter.getItemViewType(first));
        adapter.bindViewHolder(row, first);
        ((YdInfoStreamAdapter.NewsHolder) row).binding.ivAdClose.performClick();
    }

    @Test
    public void dislikeRemovesTheArticle() throws Exception {
        InfosFragment feed = hotFeed();
        dislikeTheFirst(feed);
        settle();
        // The first article is gone from the list, leaving nine, and the server recorded hot01's
        // dislike.
        assertEquals("热点第2条", titles(feed).get(0));
        assertEquals(9, titles(feed).size());
        assertEquals(Collections.singletonList("hot01"), server.disliked());
    }

    @Test
    public void afterADislikeTheNextPageSkipsNoArticle() throws Exception {
        InfosFragment feed = hotFeed();
        dislikeTheFirst(feed);
        settle();
        pullUpAtTheEnd(feed);
        List<String> more = titles(feed);
        // Nine articles remain, plus two from the next page: 11. Positions 9 and 10 hold the 11th
        // and 12th articles, so the dislike did not shift the next page past any article.
        assertEquals(11, more.size());
        assertEquals(java.util.Arrays.asList("热点第11条", "热点第12条"), more.subList(9, 11));
    }

    @Test
    public void anArticleOpensInTheWebPage() throws Exception {
        InfosFragment feed = hotFeed();
        YdInfoStreamAdapter adapter = feed.mInfoAdapter;
        int first = 0;
        while (!(adapter.getmList().get(first) instanceof InfoItemBean)) {
            first++;
        }
        RecyclerView.ViewHolder row = adapter.createViewHolder(feed.recyclerView, adapter.getItemViewType(first));
        adapter.bindViewHolder(row, first);
        ((YdInfoStreamAdapter.NewsHolder) row).binding.llInfoStreamRoot.performClick();
        // The row click started an activity; its intent is taken from the shadow application and
        // used to build the web page.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, started).setup().get();
        assertEquals("热点第1条", page.titleLayout.tvTitle.getText().toString());
        assertEquals(server.url() + "article/hot01", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void anEmptyChannelShowsTheEmptyState() throws Exception {
        server.load("{\"channels\": [{\"id\": \"1\", \"name\": \"推荐\", \"source\": \"information\"},"
                + " {\"id\": \"2\", \"name\": \"热点\", \"source\": \"information\"}], \"articles\": {}}");
        assertEquals("暂无数据", status(hotFeed()));
    }

    @Test
    public void aFailedRefreshKeepsTheArticlesShown() throws Exception {
        InfosFragment feed = hotFeed();
        // The first page is already shown, so only the refresh meets the stopped server.
        server.stop();
        feed.onRefresh(feed.smartRefreshLayout);
        settle();
        assertEquals(10, titles(feed).size());
        // The failed refresh keeps all ten articles and shows no status text.
        assertEquals(null, status(feed));
    }

    @Test
    public void theVideoFeedListsAndPlays() throws Exception {
        String data = new String(java.nio.file.Files.readAllBytes(new File("stubs/standin/news-data.json").toPath()), "UTF-8");
        // Puts a "视频" channel on the "yilan" source first in the channel list. The replacement
        // depends on the data file spelling "channels": [ with exactly that spacing.
        server.load(data.replaceFirst("\"channels\": \\[", "\"channels\": [{\"id\": \"7\", \"name\": \"视频\", \"source\": \"yilan\"}, "));
        HotNewsFragment page = (HotNewsFragment) show(ARouter.getInstance().navigation(NewsServerDelegate.class).getNewsFragment());
        // Being first, the video channel is the fragment at index 0.
        InFosVideoFragment videos = (InFosVideoFragment) page.mNewsPagerAdapter.getCurFragment(0);
        assertEquals("天气视频1", videos.videoAdapter.getVideoDataList().get(0).title);
        // the first row asks the video API for its url and starts the player (preparing)
        NewsInfoVideoPlayHolder first = (NewsInfoVideoPlayHolder) videos.getRecyclerView().findViewHolderForAdapterPosition(0);
        assertEquals("video/v1.mp4", first.qsVideoView.getUrl());
        assertEquals(1, first.qsVideoView.getCurrentState());
    }
}
