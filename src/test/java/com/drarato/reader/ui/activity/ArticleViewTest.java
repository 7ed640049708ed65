/*
 * Drives WebArticleActivity under Robolectric. open builds the activity for a fixed article, and
 * click performs a click and then moves the clock on. The tests act through the shadow WebView,
 * its client, and the JavaScript bridge registered as "android". They cover page loading and the
 * progress view, the comment badge and the comment screen it opens, and back navigation inside the
 * page. They also cover the font-size panel and its remembered zoom, and the action bar's font
 * item, which the clean mode from createIntentForUrl leaves out. open and click are shared with
 * the image viewer and share tests.
 */
package com.drarato.reader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drarato.reader.BackendTest;
import com.drarato.reader.R;
import com.drarato.reader.model.Article;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Job 10: the article view; its font sizes and comment badge. */
@RunWith(RobolectricTestRunner.class)
public class ArticleViewTest extends BackendTest {
    /**
     * This is both the article's content URL and the URL the web view must load; ShareTest builds
     * its shared text from it.
     */
    static final String PAGE = "http://www.reader-app.example/article/1.html";

    /**
     * A null cover gives an article without an image, which ShareTest relies on to share text
     * only.
     */
    static WebArticleActivity open(String cover) {
        Article a = new Article();
        a.id = 1;
        a.title = "新版本上线：阅读体验全面升级";
        a.contentURL = PAGE;
        a.imgURL = cover;
        Intent i = WebArticleActivity.createIntentForArticle(RuntimeEnvironment.getApplication(), a);
        return Robolectric.buildActivity(WebArticleActivity.class, i).setup().get();
    }

    /** Clicks a view, then lets the click's debounce (a static flag reset by a post) and animations end. */
    static void click(Activity act, int id) {
        act.findViewById(id).performClick();
        // Every click in a sequence depends on this wait, as the font-size loop clicks twice per
        // level.
        advance(1000);
    }

    @Test
    public void articleLoadsShowsBadgeOpensCommentsAndGoesBack() {
        WebArticleActivity act = open(null);
        WebView web = act.findViewById(R.id.webView);
        View progress = act.findViewById(R.id.progress);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The client's callbacks are called by hand here. The progress view must stay visible
        // after the start callback and be hidden only at the finish.
        shadowOf(web).getWebViewClient().onPageStarted(web, PAGE, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // The bridge is the object the page's scripts call; here its methods are called directly
        // from the test.
        WebArticleJsBridge page = (WebArticleJsBridge) shadowOf(web).getJavascriptInterface("android");
        page.reportCommentCount(7);
        page.setCommentEnable(false);
        // The bridge's calls reach the views through the main looper, so the looper is run before
        // the badge is read.
        ShadowLooper.idleMainLooper();
        assertEquals("7", ((TextView) act.findViewById(R.id.commentCount)).getText().toString());

        click(act, R.id.image_comment);
        Intent comments = shadowOf(act).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(1, comments.getIntExtra("id", -1));
        // setCommentEnable(false) is carried as the "enable" extra; reading it with a default of
        // true makes a missing extra fail this check.
        assertFalse(comments.getBooleanExtra("enable", true));

        // With history to go back to, back goes back inside the web view and keeps the activity
        // open; without history, back finishes the activity.
        shadowOf(web).setCanGoBack(true);
        act.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(act.isFinishing());
        shadowOf(web).setCanGoBack(false);
        act.onBackPressed();
        assertTrue(act.isFinishing());

        String ad = "http://www.reader-app.example/article/2.html";
        // createIntentForUrl opens a bare URL with no article, and the view must load that URL as
        // given.
        WebArticleActivity clean = Robolectric.buildActivity(WebArticleActivity.class,
                WebArticleActivity.createIntentForUrl(act, ad)).setup().get();
        assertEquals(ad, shadowOf((WebView) clean.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void fontSizesZoomTextAndAreRestoredOnTheNextArticle() {
        WebArticleActivity act = open(null);
        WebView web = act.findViewById(R.id.webView);
        // Each pair is a radio id and the expected text zoom in percent. Large at 180 is chosen
        // last, so it is the size the next article must start with.
        int[][] levels = {{R.id.fontSizeBig, 120}, {R.id.fontSizeNormal, 100}, {R.id.fontSizeLarge, 180}};
        for (int[] level : levels) {
            click(act, R.id.image_text);
            assertEquals(View.VISIBLE, act.findViewById(R.id.fontSizeGroup).getVisibility());
            click(act, level[0]);
            assertEquals(level[1], web.getSettings().getTextZoom());
            assertEquals(View.GONE, act.findViewById(R.id.fontSizeGroup).getVisibility());
        }
        // A new activity for the same article starts at 180, so the chosen size outlives the
        // activity that set it.
        WebArticleActivity next = open(null);
        assertEquals(180, ((WebView) next.findViewById(R.id.webView)).getSettings().getTextZoom());
        click(next, R.id.image_text);
        assertTrue(((RadioButton) next.findViewById(R.id.fontSizeLarge)).isChecked());
    }

    @Test
    public void theChosenSizeStaysCheckedWhenThePanelOpensAgain() {
        WebArticleActivity act = open(null);
        click(act, R.id.image_text);
        click(act, R.id.fontSizeBig);
        click(act, R.id.image_text);
        assertTrue(((RadioButton) act.findViewById(R.id.fontSizeBig)).isChecked());
    }

    @Test
    public void theActionBarsFontSizeItemTogglesThePanelAndCleanModeHasNone() {
        WebArticleActivity act = open(null);
        // The clock is moved on first so that posted menu work has run before the view tree is
        // searched.
        advance(100);
        List<View> items = viewsWithText(act, "字号");
        assertEquals(1, items.size());
        items.get(0).performClick();
        advance(1000);
        assertEquals(View.VISIBLE, act.findViewById(R.id.fontSizeGroup).getVisibility());

        WebArticleActivity clean = Robolectric.buildActivity(WebArticleActivity.class,
                WebArticleActivity.createIntentForUrl(act, PAGE)).setup().get();
        advance(100);
        // In clean mode, the same search after the same wait finds no font item.
        assertEquals(0, viewsWithText(clean, "字号").size());
    }

    private static List<View> viewsWithText(Activity act, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, so one match means
        // the item appears exactly once.
        act.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    @Test
    public void badgeShowsTheCountUpTo99ThenPlus() {
        WebArticleActivity act = open(null);
        TextView badge = act.findViewById(R.id.commentCount);
        // 99 is the largest count shown as is; 100 and above show "99+".
        act.updateCommentBadge(99);
        assertEquals("99", badge.getText().toString());
        act.updateCommentBadge(100);
        assertEquals("99+", badge.getText().toString());
    }
}
