/*
 * Robolectric tests of MainActivity's main screen, with its HTTP requests answered by the server
 * started in BackendTest. Each test builds the activity afresh and keeps its StaticViewPager. The
 * three radio tabs map to pager pages 0, 1 and 2. The first two pages are containers whose
 * TabLayout lists categories from the server, and the third holds the rank list.
 */
package com.drarato.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.drarato.reader.ui.activity.MainActivity;
import com.drarato.reader.ui.adapter.MainPagerAdapter;
import com.drarato.reader.ui.widget.StaticViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 4, 5, 9 and 15: the main screen's tabs, categories, rank list and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends BackendTest {
    private MainActivity main;
    private StaticViewPager pager;

    @Before
    public void launch() {
        // A plain setup, so the splash flow of launchThroughSplash is not run here.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = (StaticViewPager) main.findViewById(R.id.pager);
    }

    @Test
    public void tabsSwitchTheMainPager() {
        RadioButton news = (RadioButton) main.findViewById(R.id.tab_news);
        RadioButton guide = (RadioButton) main.findViewById(R.id.tab_guide);
        RadioButton rank = (RadioButton) main.findViewById(R.id.tab_rank);
        // Each click moves the pager to its tab's page and leaves only that radio button checked.
        guide.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(guide.isChecked());
        assertFalse(news.isChecked());
        rank.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(rank.isChecked());
        assertFalse(guide.isChecked());
        news.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(news.isChecked());
        assertFalse(rank.isChecked());
    }

    @Test
    public void eachContainerShowsItsCategoriesFromTheServer() {
        MainPagerAdapter adapter = (MainPagerAdapter) pager.getAdapter();
        // Both containers load their categories on their own, so the wait covers both counts
        // before the names are compared in order.
        waitFor("categories", () -> tabTitles(adapter.containerFirst).size() == 3
                && tabTitles(adapter.containerSecond).size() == 2);
        assertEquals("[新闻, 公告, 活动]", tabTitles(adapter.containerFirst).toString());
        assertEquals("[新手, 进阶]", tabTitles(adapter.containerSecond).toString());
    }

    @Test
    public void rankTabListsTheMostViewedArticles() {
        main.findViewById(R.id.tab_rank).performClick();
        // The clock is moved on a second so that delayed work from the tab switch runs before the
        // wait.
        advance(1000);
        Fragment rank = ((MainPagerAdapter) pager.getAdapter()).rankFragment;
        RecyclerView list = listOf(rank);
        // The adapter count is checked first; the titles need the layout that shownTitles
        // performs.
        waitFor("rank list", () -> list.getAdapter().getItemCount() == 10);
        List<String> titles = shownTitles(list);
        assertEquals(10, titles.size());
        // Row order follows the server's ranking, so the first two titles are fixed.
        assertEquals("深度报道：移动阅读的未来", titles.get(0));
        assertEquals("Quick Guide to Offline Mode", titles.get(1));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        // The first press only shows a toast and opens the two-second window.
        main.onBackPressed();
        waitFor("first toast", () -> ShadowToast.shownToastCount() == 1);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the activity reads the wall clock
        main.onBackPressed(); // too late: it starts a new window
        waitFor("second toast", () -> ShadowToast.shownToastCount() == 2);
        assertFalse(main.isFinishing());
        // This press falls within the window opened by the one before, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static List<String> tabTitles(Fragment container) {
        List<String> titles = new ArrayList<>();
        // With no view there are no tabs yet; returning an empty list lets waitFor keep polling
        // instead of failing on null.
        if (container.getView() == null) return titles;
        TabLayout tabs = (TabLayout) container.getView().findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }
}
