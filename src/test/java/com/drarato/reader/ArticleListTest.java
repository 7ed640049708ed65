/*
 * Robolectric tests of the article lists against the server BackendTest provides: paging by scroll
 * and refresh by pull, retrying a failed load more, marking a tapped row read, dropping an old
 * image on rebind, lists saved to SQLite and shown on the next start, and offline answers. Tests
 * call advance to release loads posted with delays, and waitFor to poll until a condition holds.
 */
package com.drarato.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarato.reader.database.ReadListDao;
import com.drarato.reader.model.Article;
import com.drarato.reader.ui.activity.MainActivity;
import com.drarato.reader.ui.activity.WebArticleActivity;
import com.drarato.reader.ui.adapter.ArtListAdapter;
import com.drarato.reader.ui.adapter.SearchResultAdapter;
import com.drarato.reader.ui.widget.PullToRefreshLoadMoreRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/** Jobs 6, 7 and 8: a category's article list, its cache in SQLite, and offline answers. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListTest extends BackendTest {
    /**
     * Set by firstNewsPage or by launchThroughSplash, so tests reach the running MainActivity.
     */
    private ActivityController<MainActivity> controller;

    /** Starts the main screen and waits for the first news category's first page. */
    private Fragment firstNewsPage() {
        // setup takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment container = pagesOf(controller.get()).containerFirst;
        waitFor("the category page", () -> categoryPage(container, 0) != null);
        // Moves the clock a second so any load posted with a one-second delay goes out.
        advance(1000);
        Fragment page = categoryPage(container, 0);
        // 22 is the item count the first page yields from this server; 42 and 51 below follow
        // pages 2 and 3.
        waitFor("the first page", () -> listOf(page).getAdapter().getItemCount() == 22);
        return page;
    }

    @Test
    public void listPagesOnScrollAndReloadsOnPull() {
        Fragment page = firstNewsPage();
        RecyclerView list = listOf(page);
        List<String> titles = shownTitles(list);
        assertEquals("新手攻略：三分钟上手阅读器", titles.get(0));
        View top = list.getChildAt(0);
        // Row 0 holds the slide pager; moving one item on must show the next slide's title.
        ViewPager slider = (ViewPager) top.findViewById(R.id.pager);
        assertTrue(slider.getAdapter().getCount() > 2);
        slider.setCurrentItem(slider.getCurrentItem() + 1);
        assertEquals("Reader Guide: Getting Started", ((TextView) top.findViewById(R.id.slide_title)).getText());

        // Each advance(500) releases a load more posted with a half-second delay, taking the count
        // from 22 to 42 and then to 51.
        advance(500);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 42);
        shownTitles(list);
        advance(500);
        waitFor("page 3", () -> list.getAdapter().getItemCount() == 51);
        assertEquals(51, shownTitles(list).size());

        // A drag down refreshes, so the list falls back to the first page's 22 items instead of
        // growing.
        pull((PullToRefreshLoadMoreRecyclerView) page.getView().findViewById(R.id.pullToRefresh));
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 22);
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        RecyclerView list = listOf(firstNewsPage());
        // With the server down, the load more for page 2 fails and shows exactly one toast.
        server.stop();
        shownTitles(list);
        advance(500);
        waitFor("the failure toast", () -> ShadowToast.shownToastCount() == 1);
        startServer();
        shownTitles(list);
        // The scroll check runs again now that the failure called finishLoading; 42 items then
        // prove page 2 was retried rather than skipped.
        list.onScrolled(0, 5);
        advance(500);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 42);
    }

    @Test
    public void tappedRowIsMarkedReadAndOpensTheArticle() {
        RecyclerView list = listOf(firstNewsPage());
        shownTitles(list);
        // Row 1 is the first article row, since row 0 holds the slides.
        View row = list.getChildAt(1);
        row.performClick();
        int grey = RuntimeEnvironment.getApplication().getResources().getColor(R.color.read);
        assertEquals(grey, ((TextView) row.findViewById(R.id.title)).getCurrentTextColor());
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebArticleActivity.class.getName(), opened.getComponent().getClassName());
        int id = opened.getIntExtra("id", -1);
        assertEquals("http://www.reader-app.example/article/" + id + ".html", opened.getStringExtra("url"));
        // The id must be stored as read, not only the title greyed.
        assertTrue(ReadListDao.isRead(id));

        // Rebinding every row shows the grey comes from the stored read state, not from the tapped
        // view.
        list.getAdapter().notifyDataSetChanged();
        shownTitles(list);
        assertEquals(grey, ((TextView) list.getChildAt(1).findViewById(R.id.title)).getCurrentTextColor());
    }

    @Test
    public void aRowReboundToAnArticleWithoutImageDropsTheOldImage() {
        // A bare Activity is enough, since both adapters are tested outside the main screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArtListAdapter articles = new ArtListAdapter(activity, 0, 0);
        assertFalse(isLoadedImage(reboundImage(articles, articles::setArticles)));
        SearchResultAdapter results = new SearchResultAdapter(activity);
        assertFalse(isLoadedImage(reboundImage(results, results::setArticles)));
    }

    /** The first row's image once rebound from an article with an image to one without. */
    private static ImageView reboundImage(RecyclerView.Adapter<?> adapter, Consumer<List<Article>> setArticles) {
        // A standalone list with a linear layout lets the row be created and then recycled without
        // MainActivity.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        setArticles.accept(Collections.singletonList(article("http://www.reader-app.example/img/a1.png")));
        shownTitles(list);
        ImageView image = (ImageView) list.getChildAt(0).findViewById(R.id.img);
        image.getViewTreeObserver().dispatchOnPreDraw(); // as a frame would: fit() waits for the size
        waitFor("the image", () -> {
            advance(200); // Picasso hands its results over in batches 200 ms apart
            return isLoadedImage(image);
        });
        // An empty URL at the same position rebinds the same row to an article without an image.
        setArticles.accept(Collections.singletonList(article("")));
        shownTitles(list);
        assertSame(image, list.getChildAt(0).findViewById(R.id.img)); // the row was recycled
        return image;
    }

    private static boolean isLoadedImage(ImageView image) {
        // Matched by simple class name: any other drawable, or none, counts as not loaded.
        return image.getDrawable() != null && image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }

    private static Article article(String img) {
        Article article = new Article();
        article.title = "a title";
        article.imgURL = img;
        return article;
    }

    @Test
    public void listsLoadedUnderTheSplashAreSavedAndShownOnceOnTheNextStart() {
        // The lambda gets the MainActivity and waits there for the first tab's first page.
        controller = launchThroughSplash(main -> {
            Fragment news = pagesOf(main).containerFirst;
            waitFor("the category page", () -> categoryPage(news, 0) != null);
            advance(1000);
            waitFor("the first page", () -> listOf(categoryPage(news, 0)).getAdapter().getItemCount() == 22);
        });
        Fragment news = pagesOf(controller.get()).containerFirst;
        ((TabLayout) news.getView().findViewById(R.id.tabs)).getTabAt(1).select();
        advance(1000);
        waitFor("the second tab", () -> listOf(categoryPage(news, 1)).getAdapter().getItemCount() > 0);
        List<String> first = shownTitles(listOf(categoryPage(news, 0)));
        List<String> second = shownTitles(listOf(categoryPage(news, 1)));
        // Full teardown, so the next launch is a new activity that must read both lists back from
        // SQLite.
        controller.pause().stop().destroy();

        // The saved lists show while the splash is up, before the clock lets the refresh go out.
        controller = launchThroughSplash(main -> {
            Fragment saved = pagesOf(main).containerFirst;
            waitFor("the saved lists", () -> categoryPage(saved, 1) != null
                    && listOf(categoryPage(saved, 0)).getAdapter().getItemCount() == 22
                    && listOf(categoryPage(saved, 1)).getAdapter().getItemCount() > 0);
        });
        Fragment again = pagesOf(controller.get()).containerFirst;
        PullToRefreshLoadMoreRecyclerView pull = (PullToRefreshLoadMoreRecyclerView) categoryPage(again, 0).getView()
                .findViewById(R.id.pullToRefresh);
        // Only now does the delayed refresh go out; the wait holds until its pull indicator drops.
        advance(1000);
        waitFor("the refresh", () -> !pull.isRefreshing());
        // Titles equal to the first run show the refresh replaced the list rather than appending
        // to the cached one.
        assertEquals(first, shownTitles(listOf(categoryPage(again, 0))));
        assertEquals(second, shownTitles(listOf(categoryPage(again, 1))));
    }

    @Test
    public void offlineListComesFromVolleysCacheAndAnUnloadedOneFails() throws Exception {
        Fragment page = firstNewsPage();
        Fragment guides = pagesOf(controller.get()).containerSecond;
        waitFor("the guide list", () -> listOf(categoryPage(guides, 0)).getAdapter().getItemCount() > 0);
        // Server down and every network reported disconnected, so only a cached Volley answer can
        // fill the page.
        server.stop();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(cm).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, true, NetworkInfo.State.DISCONNECTED));
        }
        PullToRefreshLoadMoreRecyclerView pull = (PullToRefreshLoadMoreRecyclerView) page.getView().findViewById(R.id.pullToRefresh);
        pull(pull);
        assertTrue(pull.isRefreshing());
        waitFor("the cached answer", () -> !pull.isRefreshing());
        // Still 22 items and no toast: Volley's cached answer counted as a success.
        assertEquals(22, listOf(page).getAdapter().getItemCount());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        TabLayout tabs = (TabLayout) page.getParentFragment().getView().findViewById(R.id.tabs);
        // The second news tab was never loaded, so it has no cached answer and its request must
        // fail with one toast.
        tabs.getTabAt(1).select();
        advance(1000);
        waitFor("the failure toast", () -> ShadowToast.shownToastCount() == 1);
        assertEquals("加载失败[2]……", ShadowToast.getTextOfLatestToast());
        startServer(); // for the tests that follow in this class
    }

    /** Drags the view down from its top and lets go, as a finger does. */
    private static void pull(View view) {
        // 480 by 800 gives the view a size, so the touch points fall inside it.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        long t = SystemClock.uptimeMillis();
        // Down at y 10, moves in 20-pixel steps from 30 to 610, then up at 610; every event shares
        // one time stamp.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 610; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 610, 0));
    }
}
