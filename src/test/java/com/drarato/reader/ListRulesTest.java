/*
 * Robolectric checks of the rules under the article lists, with no network: CacheManager saving
 * and loading per category on its worker, read marks in the readlist table, and DateFormatUtil's
 * choice of display pattern. They also cover ArtListAdapter's row types and when
 * LoadMoreRecyclerView fires load-more. Rows are counted through the app's own DBHelper with raw
 * SQL. Answers from CacheManager's worker are awaited with BackendTest.waitFor, which idles the
 * main looper between polls.
 */
package com.drarato.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.database.Cursor;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.drarato.reader.database.CacheManager;
import com.drarato.reader.database.DBHelper;
import com.drarato.reader.database.ReadListDao;
import com.drarato.reader.model.ArtList;
import com.drarato.reader.model.Article;
import com.drarato.reader.model.Cache;
import com.drarato.reader.ui.adapter.ArtListAdapter;
import com.drarato.reader.ui.widget.LoadMoreRecyclerView;
import com.drarato.reader.util.DateFormatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The rules the article lists rest on: the caches, the read marks, the row order and load-more. */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {
    /**
     * Opened on the application context, so count reads the same database that CacheManager and
     * ReadListDao write.
     */
    private final DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

    @Test
    public void cacheSaveReplacesTheCategorysRowAndAMissingCategoryLoadsNull() {
        assertEquals(0, count("SELECT * FROM cache WHERE cat_id=?", 7)); // the tables now exist before the worker opens them
        CacheManager manager = new CacheManager();
        // start runs the worker; save and load are handed to it, and quit stops it at the end.
        manager.start();
        manager.save(cache(7, "first"));
        assertEquals("first", load(manager, 7).catName);
        // Saving cat_id 7 again must replace its row: the load then sees the new name, and the
        // table holds exactly one row for 7.
        manager.save(cache(7, "second"));
        Cache loaded = load(manager, 7);
        assertEquals("second", loaded.catName);
        // The article list inside the cache survives the round trip, not only the category's own
        // fields.
        assertEquals("a title", loaded.cache.data.get(0).title);
        assertEquals(1, count("SELECT * FROM cache WHERE cat_id=?", 7));
        // The reference starts non-null, because the load helper waits for non-null. Here the
        // callback's null for category 999 is what ends the wait.
        AtomicReference<Cache> missing = new AtomicReference<>(cache(0, "not yet"));
        manager.load(999, missing::set);
        BackendTest.waitFor("the missing category", () -> missing.get() == null);
        manager.quit();
    }

    @Test
    public void everyRequestMadeBeforeTheWorkerStartsIsAnswered() {
        CacheManager manager = new CacheManager();
        // Saves and loads are queued before start, and all must be answered once the worker runs.
        // Each load sees its save because the save was made first.
        manager.save(cache(7, "parked"));
        manager.save(cache(8, "parked too"));
        AtomicReference<Cache> seven = new AtomicReference<>();
        AtomicReference<Cache> eight = new AtomicReference<>();
        manager.load(7, seven::set);
        manager.load(8, eight::set);
        manager.start();
        BackendTest.waitFor("both loads", () -> seven.get() != null && eight.get() != null);
        assertEquals("parked", seven.get().catName);
        assertEquals("parked too", eight.get().catName);
        manager.quit();
    }

    @Test
    public void aDateOfAnotherYearShowsItsDayEvenOnTodaysDayOfYear() {
        Calendar lastYear = Calendar.getInstance();
        // Same DAY_OF_YEAR one year back. For example, on day 150 the second stamp is day 150 of
        // last year, so comparing day of year alone would take it for today.
        int today = lastYear.get(Calendar.DAY_OF_YEAR);
        lastYear.add(Calendar.YEAR, -1);
        lastYear.set(Calendar.DAY_OF_YEAR, today);
        // Today's time shows hours and minutes; a stamp from another year shows month and day.
        assertEquals("HH:mm", pattern(System.currentTimeMillis()));
        assertEquals("MM月dd日", pattern(lastYear.getTimeInMillis()));
    }

    private static String pattern(long timestamp) {
        // formatForDisplay returns a DateFormat; the cast to SimpleDateFormat lets its pattern be
        // compared as text.
        return ((SimpleDateFormat) DateFormatUtil.formatForDisplay(Calendar.getInstance(), timestamp)).toPattern();
    }

    @Test
    public void anArticleReadTwiceHasOneRow() {
        // Marking the same id twice must not add a second row.
        ReadListDao.markRead(42);
        ReadListDao.markRead(42);
        assertEquals(1, count("SELECT * FROM readlist WHERE art_id=?", 42));
    }

    @Test
    public void rowsAreTopThenArticlesThenFooter() {
        // View types: 1 is the top row, 2 an article row, 3 the footer.
        ArtListAdapter adapter = new ArtListAdapter(RuntimeEnvironment.getApplication(), 1, 0);
        adapter.setTopArticles(articles(2));
        adapter.setArticles(articles(3));
        adapter.setShowFooter(true);
        // The two top articles share one row of type 1, so 2 top + 3 articles + footer gives 5
        // rows, not 6.
        assertEquals("[1, 2, 2, 2, 3]", types(adapter));
        // A null top list removes the top row entirely.
        adapter.setTopArticles(null);
        assertEquals("[2, 2, 2, 3]", types(adapter));
        adapter.setShowFooter(false);
        assertEquals("[2, 2, 2]", types(adapter));
    }

    @Test
    public void loadMoreFiresOncePerReachOfTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadMoreRecyclerView list = new LoadMoreRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ArtListAdapter adapter = new ArtListAdapter(activity, 0, 0);
        adapter.setArticles(articles(3));
        list.setAdapter(adapter);
        int[] calls = {0};
        // The one-element array lets the lambda count calls.
        list.setOnLoadListener(() -> calls[0]++);
        list.setHasMore(true);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        // Three rows in 5000 px leave the end in view at the first layout, which fires the first
        // load.
        assertEquals(1, calls[0]);
        // While a load is running, another scroll does not fire again.
        list.onScrolled(0, 5);
        assertEquals(1, calls[0]);
        // finishLoading re-arms the list, so the next scroll at the end fires the second call.
        list.finishLoading();
        list.onScrolled(0, 5);
        assertEquals(2, calls[0]);
        list.finishLoading();
        // With no more to load, reaching the end fires nothing.
        list.setHasMore(false);
        list.onScrolled(0, 5);
        assertEquals(2, calls[0]);
    }

    private static Cache cache(int catId, String name) {
        Cache cache = new Cache();
        cache.catId = catId;
        cache.catName = name;
        cache.cache = new ArtList();
        // Each cache carries one article, so the load can check its title.
        cache.cache.data = articles(1);
        return cache;
    }

    private static Cache load(CacheManager manager, int catId) {
        AtomicReference<Cache> loaded = new AtomicReference<>();
        // This waits for non-null, so it cannot be used for a category with no row.
        manager.load(catId, loaded::set);
        BackendTest.waitFor("the cache", () -> loaded.get() != null);
        return loaded.get();
    }

    private int count(String sql, int id) {
        // The id is bound as a string argument, and only the row count is used; try-with-resources
        // closes the cursor.
        try (Cursor cursor = db.getReadableDatabase().rawQuery(sql, new String[] {String.valueOf(id)})) {
            return cursor.getCount();
        }
    }

    private static List<Article> articles(int n) {
        List<Article> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Article article = new Article();
            // Ids start at 100, and every title is the same.
            article.id = 100 + i;
            article.title = "a title";
            list.add(article);
        }
        return list;
    }

    private static String types(ArtListAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) types.add(adapter.getItemViewType(i));
        // List.toString gives the "[1, 2, 3]" form the asserts compare against.
        return types.toString();
    }
}
