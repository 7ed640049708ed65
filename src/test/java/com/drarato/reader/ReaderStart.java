/*
 * Prints the main screen as it first appears. launchThroughSplash runs MainActivity under the
 * splash, and the callback keeps the splash up until the news container has made its first
 * category page and that page's list has rows. After resume, it prints the title bar, the three
 * tab labels, each container's category names and the titles in each container's first page.
 * Output goes to standard out, and nothing is asserted.
 */
package com.drarato.reader;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.drarato.reader.ui.activity.MainActivity;
import com.drarato.reader.ui.adapter.MainPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README), not part of the test run: starts the server stand-in, launches the
 * app's launcher activity as Android does (covered by the splash while the first lists load, then
 * resumed once it has closed), and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderStart extends BackendTest {
    @Test
    public void start() {
        MainActivity main = launchThroughSplash(launched -> {
            // containerFirst is the container shown on pager page 0.
            Fragment news = pagesOf(launched).containerFirst;
            waitFor("the first category page", () -> categoryPage(news, 0) != null);
            // The page exists before its list has loaded; moving the clock a second lets delayed
            // work run before waiting for rows.
            advance(1000);
            waitFor("the first list", () -> listOf(categoryPage(news, 0)).getAdapter().getItemCount() > 0);
        }).get();
        MainPagerAdapter pages = pagesOf(main);

        System.out.println("Title: " + ((TextView) main.findViewById(R.id.title_tv)).getText());
        System.out.println("Tabs: " + text(main, R.id.tab_news) + " | " + text(main, R.id.tab_guide) + " | " + text(main, R.id.tab_rank));
        for (Fragment container : new Fragment[] {pages.containerFirst, pages.containerSecond}) {
            TabLayout tabs = (TabLayout) container.getView().findViewById(R.id.tabs);
            StringBuilder names = new StringBuilder();
            // Names are joined with " | ", with no separator before the first.
            for (int i = 0; i < tabs.getTabCount(); i++) names.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
            System.out.println("Categories: " + names);
            Fragment first = categoryPage(container, 0);
            // Only the first container's page was waited for, so the second may not have made its
            // first page yet; its titles are then skipped.
            if (first != null) {
                for (String title : shownTitles(listOf(first))) System.out.println("  " + title);
            }
        }
    }

    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
