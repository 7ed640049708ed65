/*
 * Robolectric tests of SearchActivity reached from the main menu, against the server started in
 * BackendTest. open clicks the search menu item, checks which activity was asked for, and builds
 * it from that intent, keeping its keyword field and result list. search types a word and presses
 * the button. Answers arrive asynchronously, so each step waits on the adapter's count or on a
 * view's visibility. A laid-out list whose end is in view asks for the next page unless a load is
 * already running, which both scrollToEnd and shownTitles rely on.
 */
package com.drarato.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.drarato.reader.ui.activity.MainActivity;
import com.drarato.reader.ui.activity.SearchActivity;
import com.drarato.reader.ui.activity.WebArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 14: search from the main menu, paged results, not-found view, empty keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends BackendTest {
    private SearchActivity search;
    private EditText keyword;
    private RecyclerView list;

    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickMenuItem calls the activity's menu handler as if the item had been tapped.
        shadowOf(main).clickMenuItem(R.id.action_search);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        keyword = (EditText) search.findViewById(R.id.search_inbox);
        list = (RecyclerView) search.findViewById(R.id.result_list);
    }

    private void search(String word) {
        keyword.setText(word);
        search.findViewById(R.id.search_btn).performClick();
    }

    /** Lays every row out and scrolls, so that the list asks for more unless it is loading. */
    private void scrollToEnd() {
        shownTitles(list);
        list.onScrolled(0, 5);
    }

    @Test
    public void keywordListsMatchesPageByPageAndOpensOne() {
        open();
        search("攻略");
        // The count covers every adapter row, so it is compared against exact numbers.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 11);
        // This layout brings the list's end into view, which asks for the second page without any
        // scroll.
        assertEquals("新手攻略：三分钟上手阅读器", shownTitles(list).get(0));
        waitFor("second page", () -> list.getAdapter().getItemCount() == 13);
        assertEquals(13, shownTitles(list).size());
        assertEquals("自定义主题攻略", shownTitles(list).get(12));
        keyword.setText("Guide");
        // Editing the keyword clears the old results before any new search is made.
        assertEquals(0, list.getAdapter().getItemCount());
        search.findViewById(R.id.search_btn).performClick();
        waitFor("guide results", () -> list.getAdapter().getItemCount() == 5);
        shownTitles(list);
        // After layout, child 1 is the second row; tapping it starts WebArticleActivity with that
        // article's url extra.
        list.getChildAt(1).performClick();
        Intent article = shadowOf(search).getNextStartedActivity();
        assertEquals(WebArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://www.reader-app.example/article/18.html", article.getStringExtra("url"));
    }

    @Test
    public void searchingAgainShowsEachResultOnce() {
        open();
        search("Guide");
        waitFor("guide results", () -> list.getAdapter().getItemCount() == 5);
        // Pressing search again with the same word must replace the results, not add to them; the
        // progress view hiding shows the second answer is in.
        search.findViewById(R.id.search_btn).performClick();
        waitFor("the second answer", () -> search.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreKeepsTheResultsAndAsksForTheSamePageAgain() throws Exception {
        open();
        search("攻略");
        waitFor("first page", () -> list.getAdapter().getItemCount() == 11);
        // From here, requests go to this server and fail until it is stopped.
        VariantServer failing = new VariantServer().asProxy(); // answers 404
        // A second load-more goes out only once the first one's failure has come back.
        waitFor("the failure", () -> {
            scrollToEnd();
            return failing.hits("/mobileapp/search") >= 2;
        });
        // A failed load-more keeps the first page on screen and does not switch to the not-found
        // view.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.not_found_any).getVisibility());
        // Once this server is stopped, further scrolls ask for the same second page again and now
        // get it.
        failing.stop();
        waitFor("second page", () -> {
            scrollToEnd();
            return list.getAdapter().getItemCount() == 13;
        });
        assertEquals("自定义主题攻略", shownTitles(list).get(12));
    }

    @Test
    public void emptyKeywordToastsAndNoMatchShowsNotFound() {
        open();
        search("");
        waitFor("toast", () -> ShadowToast.shownToastCount() == 1);
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
        // The progress view stays hidden for an empty keyword.
        assertEquals(View.GONE, search.findViewById(R.id.progress).getVisibility());
        search("没有这样的词");
        // A word with no match swaps the list for the not-found view.
        waitFor("not found", () -> search.findViewById(R.id.not_found_any).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
